/*
 * Builds a Retrofit client for the theme server. Gson turns the JSON answer into Themes, and the
 * callback executor posts each result to a Handler on the main looper, so callbacks such as
 * ThemesCallback can touch views directly.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import app.model.ColorTheme;
import app.model.ImageTheme;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Builds the theme server's client. Callbacks run on the main thread.
 */
public class ApiClient {

    public interface ThemeService {
        /**
         * The theme list at this path, relative to the base URL.
         */
        @GET
        Call<Themes> getThemes(@Url String path);
    }

    /**
     * The theme server's answer.
     */
    public static class Themes {
        public ArrayList<ColorTheme> colorThemes;
        public ArrayList<ImageTheme> imageThemes;
    }

    /**
     * The base URL must end with "/"; Retrofit refuses any other, and an empty one.
     */
    public static ThemeService getClient(String baseUrl) {
        // mainHandler::post serves as the Executor, so each Retrofit callback becomes a message on
        // the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ThemeService.class);
    }
}
