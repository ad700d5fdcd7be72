/*
 * Stores the app's flags, counters, ad identifiers, URLs and timestamps as key-value pairs in one
 * private SharedPreferences file named "Application". The values are reached through static
 * getter/setter pairs keyed by the constants below. Every accessor goes through getPrefs, which
 * asks the application-level context for that file on each call. Android caches one
 * SharedPreferences object per file name within a process, so all accessors share one in-memory
 * map. Setters write with apply, so the next getter sees a new value at once while the disk write
 * finishes in the background. For a key that was never written, each getter returns its own
 * hard-coded default.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvaren.easyhindityping.Application;

/**
 * Holds no instance state; all data lives in the preferences file, so the static methods can be
 * called from anywhere without setup.
 */
public class AppPrefs {
    /**
     * Each constant's string is the name the value is stored under on the device, so renaming one
     * leaves values saved under the old spelling unreachable on existing installs.
     */
    public static final String FB_ADS_SHOW = "FBAdsShow";
    public static final String FB_ADS_CLICK_COUNT = "FBAdsClickCount";
    public static final String AD_MOB_DATE_SAVE = "AdMobDateSave";
    public static final String AD_MOB_ADS_SHOW = "AdMobAdsShow";
    public static final String AD_MOB_ADS_CLICK_COUNT = "AdMobAdsClickCount";
    public static final String KEY_G_TAP = "g_tap";
    public static final String KEY_F_TAP = "f_tap";
    public static final String KEY_BACK_EXTENSION = "back_extension";
    public static final String KEY_BACK_HOUR = "back_hour";
    public static final String KEY_BACK_MIN = "back_min";
    public static final String KEY_MILLIS = "millis";
    public static final String KEY_DEFAULT_COUNT = "DefaultCount";
    public static final String KEY_SHOWRATE = "ShowRate";
    public static final String KEY_PERMISSION_GIF = "permission_gif";
    public static final String KEY_PERMISSION_CHOOSE = "permissionChoose";
    public static final String KEY_ONETIME_KEYBOARD_OPEN = "OneTimeKeyBoardOpen";
    public static final String KEY_LANG_SELET = "LangSelect";
    public static final String KEY_COUNT_COPY = "CountCopy";
    /**
     * Stored as an int like KEY_BACK_MIN, despite lacking the KEY_ prefix.
     */
    public static final String FAILED_BACK_MIN = "failed_back_min";
    public static final String KEY_ANIMATED_THEME = "AnimatedTheme";
    public static final String KEY_BORDER = "border";
    public static final String KEY_Rewarded_Video = "Rewarded_video";
    public static final String KEY_FCM_ID = "Fcm_id";
    public static final String KEY_ADD_FCM = "AddFCM";
    public static final String KEY_ENG_DIC = "eng_dic";
    public static final String KEY_G_BANNER = "GBanner";
    public static final String KEY_G_INTESTITIAL = "GInterstitial";
    public static final String KEY_G_NATIVE = "GNative";
    public static final String KEY_FB_NATIVE = "FbNative";
    public static final String KEY_FB_NATIVE_BANNER = "FbNativeBanner";
    public static final String KEY_FB_Interstitial = "FbInterstitial";
    public static final String KEY_SHOWAD = "showAd";
    public static final String KEY_CUSTOMIZE_THEME="Customize_Theme";
    public static final String KEY_URL="url";
    public static final String KEY_DATA_URL="data_url";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_ONETIME = "oneTime";
    public static final String KEY_PURCHASE_SKU = "purchase_sku";
    public static final String KEY_LIC_KEY = "lic_key";
    public static final String KEY_GET_KEYBOARD = "GetKeyboard";
    public static final String KEY_GET_RATEUSPOPUP = "RateUsPopUp";
    /**
     * MilliSecondPlusHours is written with putLong, while FirstTimeMilliSecondPlus24Hours below is
     * written with putString; reading either key through a getter of the other type throws
     * ClassCastException.
     */
    public static final String KEY_MILI_SECOND_PLUS_HOURS = "MilliSecondPlusHours";
    public static final String KEY_FIRST_MILI_SECOND_PLUS_24HRS = "FirstTimeMilliSecondPlus24Hours";
    public static final String KEY_PUB = "pub";
    public static final String KEY_SHARE_TEXT = "share_text";
    public static final String KEY_HINDI_DB = "hindi_db";

    /**
     * The constant names differ from the stored strings (KEY_ENG_URL is "translate_url"), so
     * search by constant when tracing where a value is written.
     */
    public static final String KEY_URL1 = "suggestion_url_1";
    public static final String KEY_URL2 = "suggestion_url_2";
    public static final String KEY_ENG_URL="translate_url";
    public static final String KEY_PACKAGE = "packagename";
    public static final String KEY_FB_DATE_SAVE = "FBDateSave";



    /**
     * Returns "" when nothing was saved under this key, which callers cannot tell apart from an
     * explicitly saved empty string; the same holds for every string getter whose default is "".
     */
    public static String getGBanner() {
        return getPrefs().getString(KEY_G_BANNER, "");
    }
    public static String getGInterstitial() {
        return getPrefs().getString(KEY_G_INTESTITIAL, "");
    }

    public static String getGNative() {
        return getPrefs().getString(KEY_G_NATIVE, "");
    }

    /**
     * Like every setter here, this edits and applies in one chain, so each call is its own write
     * and two setters called back to back are not grouped atomically.
     */
    public static void setPublisherId(String pubId) {
        getPrefs().edit().putString(KEY_PUB, pubId).apply();
    }
    public static void setPurchaseSku(String purchaseSku) {
        getPrefs().edit().putString(KEY_PURCHASE_SKU, purchaseSku).apply();
    }
    public static String getHindiDb() {
        return getPrefs().getString(KEY_HINDI_DB, "");
    }
    /**
     * Defaults to "English" rather than "", so a fresh install reads a language name before
     * setLangSelect has run.
     */
    public static String getLangSelect() {
        return getPrefs().getString(KEY_LANG_SELET, "English");
    }
    public static String getLicKey() {
        return getPrefs().getString(KEY_LIC_KEY, "");
    }
    public static void setShowAd(String showAd) {
        getPrefs().edit().putString(KEY_SHOWAD, showAd).apply();
    }
    /**
     * Defaults to 1, not 0; on a fresh install this returns 1L until setMillis stores a value.
     */
    public static long getMillis() {
        return getPrefs().getLong(KEY_MILLIS, 1);
    }
    public static String getOneTime() {
        return getPrefs().getString(KEY_ONETIME, "");
    }
    /**
     * Unlike getOneTime, which defaults to "", this key defaults to the string "0", so the two
     * one-time flags start from different values.
     */
    public static String getOneTimeKeyboardOpen() {
        return getPrefs().getString(KEY_ONETIME_KEYBOARD_OPEN, "0");
    }
    public static void setTranslateUrl(String url) {
        getPrefs().edit().putString(KEY_ENG_URL, url).apply();
    }
    public static void setUrl(String url) {
        getPrefs().edit().putString(KEY_URL, url).apply();
    }
    /**
     * Defaults to "show" until setPermissionGif stores something else.
     */
    public static String getPermissionGif() {
        return getPrefs().getString(KEY_PERMISSION_GIF, "show");
    }
    public static String getPublisherId() {
        return getPrefs().getString(KEY_PUB, "");
    }
    public static String getPurchaseSku() {
        return getPrefs().getString(KEY_PURCHASE_SKU, "");
    }
    public static String getRateUsPopUp() {
        return getPrefs().getString(KEY_GET_RATEUSPOPUP, "");
    }
    public static String getRewardedVideo() {
        return getPrefs().getString(KEY_Rewarded_Video, "");
    }
    public static String getShareText() {
        return getPrefs().getString(KEY_SHARE_TEXT, "");
    }
    /**
     * Defaults to "show", so until setShowAd writes another value this reads "show" on a fresh
     * install.
     */
    public static String getShowAd() {
        return getPrefs().getString(KEY_SHOWAD, "show");
    }
    /**
     * Defaults to the string "0", not an int; callers compare text, not numbers.
     */
    public static String getShowRate() {
        return getPrefs().getString(KEY_SHOWRATE, "0");
    }
    public static String getSuggestionUrl1() {
        return getPrefs().getString(KEY_URL1, "");
    }
    public static String getSuggestionUrl2() {
        return getPrefs().getString(KEY_URL2, "");
    }

    public static String getTranslateUrl() {
        return getPrefs().getString(KEY_ENG_URL, "");
    }
    public static String getUrl() {
        return getPrefs().getString(KEY_URL, "");
    }
    /**
     * Called anew by every accessor instead of caching a field, so the class never holds a stale
     * reference. Each read or write depends on the context returned here being available at that
     * moment.
     */
    public static SharedPreferences getPrefs() {
        return Application.getContext().getSharedPreferences("Application", Context.MODE_PRIVATE);
    }

    /**
     * The date is kept as a String; getAdMobDateSave returns "0" until this has run. For example,
     * after setAdMobDateSave("x") it returns "x" at once, even before apply has flushed to disk.
     */
    public static void setAdMobDateSave(String adMobDate) {
        getPrefs().edit().putString(AD_MOB_DATE_SAVE, adMobDate).apply();
    }

    public static String getAdMobAdsShow() {
        return getPrefs().getString(AD_MOB_ADS_SHOW,"");
    }

    public static String getAdMobDateSave() {
        return getPrefs().getString(AD_MOB_DATE_SAVE,"0");
    }

    public static void setAppId(String appId) {
        getPrefs().edit().putString(KEY_APP_ID, appId).apply();
    }

    /**
     * Stored with putInt and read back by getFbAdsClickCount with default 0. For example,
     * setFbAdsClickCount(3) followed by getFbAdsClickCount() gives 3, while on a fresh install the
     * getter gives 0.
     */
    public static void setFbAdsClickCount(int adsClickCount) {
        getPrefs().edit().putInt(FB_ADS_CLICK_COUNT, adsClickCount).apply();
    }

    public static String getAppId() {
        return getPrefs().getString(KEY_APP_ID, "");
    }

    public static void setCustomizeTheme(String customizeTheme) {
        getPrefs().edit().putString(KEY_CUSTOMIZE_THEME, customizeTheme).apply();
    }

    public static void setDataUrl(String dataUrl) {
        getPrefs().edit().putString(KEY_DATA_URL, dataUrl).apply();
    }

    /**
     * Defaults to 1, the same as getFailedBackMin, getBackHour, getGTap, getFTap and
     * getDefaultCount; only the two click counts and getCountCopy default to 0.
     */
    public static int getBackMin() {
        return getPrefs().getInt(KEY_BACK_MIN, 1);
    }

    public static void setFbAdsShow(String fbAdsShow) {
        getPrefs().edit().putString(FB_ADS_SHOW, fbAdsShow).apply();
    }

    public static void setFbDateSave(String fbDate) {
        getPrefs().edit().putString(KEY_FB_DATE_SAVE, fbDate).apply();
    }

    public static String getCustomizeTheme() {
        return getPrefs().getString(KEY_CUSTOMIZE_THEME,"");
    }

    public static String getDataUrl() {
        return getPrefs().getString(KEY_DATA_URL,"");
    }

    public static void setFbNativeBanner(String fbNativeBanner) {
        getPrefs().edit().putString(KEY_FB_NATIVE_BANNER, fbNativeBanner).apply();
    }

    public static void setFcmId(String fcmId) {
        getPrefs().edit().putString(KEY_FCM_ID, fcmId).apply();
    }

    public static int getFbAdsClickCount() {
        return getPrefs().getInt(FB_ADS_CLICK_COUNT,0);
    }

    public static void setGBanner( String gBanner) {
        getPrefs().edit().putString(KEY_G_BANNER, gBanner).apply();
    }

    public static void setGInterstitial(String gInterstitial) {
        getPrefs().edit().putString(KEY_G_INTESTITIAL,gInterstitial).apply();
    }

    public static void setGNative(String gNative) {
        getPrefs().edit().putString(KEY_G_NATIVE,gNative).apply();
    }

    /**
     * Read as an int; a value saved under "failed_back_min" with another type would make this
     * throw ClassCastException.
     */
    public static int getFailedBackMin() {
        return getPrefs().getInt(FAILED_BACK_MIN,1);
    }

    public static String getFbInterstitial() {
        return getPrefs().getString(KEY_FB_Interstitial,"");
    }

    public static String getFbNative() {
        return getPrefs().getString(KEY_FB_NATIVE, "");
    }

    public static String getFbNativeBanner() {
        return getPrefs().getString(KEY_FB_NATIVE_BANNER,"");
    }

    public static void setOneTime(String oneTime) {
        getPrefs().edit().putString(KEY_ONETIME,oneTime).apply();
    }

    public static void setOneTimeKeyboardOpen(String oneTime) {
        getPrefs().edit().putString(KEY_ONETIME_KEYBOARD_OPEN,oneTime).apply();
    }

    public static void setPackageName(String packageName) {
        getPrefs().edit().putString(KEY_PACKAGE,packageName).apply();
    }

    public static void setPermissionChoose(String permission_choose) {
        getPrefs().edit().putString(KEY_PERMISSION_CHOOSE,permission_choose).apply();
    }

    public static void setPermissionGif(String permissionGif ) {
        getPrefs().edit().putString(KEY_PERMISSION_GIF,permissionGif).apply();
    }


    /**
     * getGTap and getFTap use separate keys, and each starts at 1 on a fresh install.
     */
    public static int getGTap() {
        return getPrefs().getInt(KEY_G_TAP,1);
    }

    public static String getKeyboard() {
        return getPrefs().getString(KEY_GET_KEYBOARD,"");
    }

    public static void setRateUsPopUp( String rateUsPopUp) {
        getPrefs().edit().putString(KEY_GET_RATEUSPOPUP,rateUsPopUp).apply();
    }

    public static void setRewardedVideo(String rewardedVideo) {
        getPrefs().edit().putString(KEY_Rewarded_Video,rewardedVideo).apply();
    }

    public static void setShareText(String shareText) {
        getPrefs().edit().putString(KEY_SHARE_TEXT,shareText).apply();
    }

    /**
     * Defaults to 0L, so a caller comparing the current time against this value sees a stored time
     * in the past until setMilliSecondPlusHours runs.
     */
    public static long getMilliSecondPlusHours() {
        return getPrefs().getLong(KEY_MILI_SECOND_PLUS_HOURS,0);
    }

    public static void setShowRate(String showRate) {
        getPrefs().edit().putString(KEY_SHOWRATE,showRate).apply();
    }

    public static void setSuggestionUrl1(String url) {
        getPrefs().edit().putString(KEY_URL1,url).apply();
    }

    public static void setSuggestionUrl2(String url) {
        getPrefs().edit().putString(KEY_URL2,url).apply();
    }


    public static String getPackageName() {
        return getPrefs().getString(KEY_PACKAGE,"");
    }

    public static String getPermissionChoose() {
        return getPrefs().getString(KEY_PERMISSION_CHOOSE,"");
    }

    public static void setAdMobAdsShow(String adMobAdsShow) {
        getPrefs().edit().putString(AD_MOB_ADS_SHOW,adMobAdsShow).apply();
    }

    /**
     * Counterpart of setAdMobAdsClickCount; incrementing takes a get then a set, two separate
     * calls that are not atomic if run from two threads.
     */
    public static int getAdMobAdsClickCount() {
        return getPrefs().getInt(AD_MOB_ADS_CLICK_COUNT,0);
    }

    public static void setBackMin(int backMin) {
        getPrefs().edit().putInt(KEY_BACK_MIN,backMin).apply();
    }

    public static void setCountCopy(int countCopy) {
        getPrefs().edit().putInt(KEY_COUNT_COPY,countCopy).apply();
    }

    public static void setDefaultCount(int defaultCount) {
        getPrefs().edit().putInt(KEY_DEFAULT_COUNT,defaultCount).apply();
    }

    public static void setBackExtension(String backExtension) {
        getPrefs().edit().putString(KEY_BACK_EXTENSION,backExtension).apply();
    }

    public static void setFTap( int fTap) {
        getPrefs().edit().putInt(KEY_F_TAP,fTap).apply();
    }

    public static void setFailedBackMin(int failedBackMin) {
        getPrefs().edit().putInt(FAILED_BACK_MIN,failedBackMin).apply();
    }

    public static void setGTap(int gTap) {
        getPrefs().edit().putInt(KEY_G_TAP,gTap).apply();
    }

    public static void setEngDic(String engDic) {
        getPrefs().edit().putString(KEY_ENG_DIC,engDic).apply();
    }

    public static String getBorder() {
        return getPrefs().getString(KEY_BORDER, "");
    }

    /**
     * Boxes the primitive from getInt, so the result is never null and is 0 on a fresh install.
     */
    public static Integer getCountCopy() {
        return getPrefs().getInt(KEY_COUNT_COPY, 0);
    }

    public static void setFbInterstitial(String fbInterstitial) {
        getPrefs().edit().putString(KEY_FB_Interstitial,fbInterstitial).apply();
    }

    public static void setFbNative(String fbNative) {
        getPrefs().edit().putString(KEY_FB_NATIVE,fbNative).apply();
    }

    /**
     * Returns 1 until setDefaultCount stores a value.
     */
    public static int getDefaultCount() {
        return getPrefs().getInt(KEY_DEFAULT_COUNT,1);
    }

    public static String getEngDic() {
        return getPrefs().getString(KEY_ENG_DIC,"");
    }

    /**
     * Takes a String, so a millisecond time must be converted to text before saving and parsed
     * back after getFirstTimeMilliSecondPlus24Hours.
     */
    public static void setFirstTimeMilliSecondPlus24Hours( String firstTimeMilliSecondPlus24Hours) {
        getPrefs().edit().putString(KEY_FIRST_MILI_SECOND_PLUS_24HRS,firstTimeMilliSecondPlus24Hours).apply();
    }

    public static String getFbAdsShow() {
        return getPrefs().getString(FB_ADS_SHOW,"");
    }

    /**
     * Defaults to "0", matching getAdMobDateSave, so both date keys start from the same text on a
     * fresh install.
     */
    public static String getFbDateSave() {
        return getPrefs().getString(KEY_FB_DATE_SAVE,"0");
    }

    public static int getFTap() {
        return getPrefs().getInt(KEY_F_TAP,1);
    }

    public static void setKeyboard(String keyboard) {
        getPrefs().edit().putString(KEY_GET_KEYBOARD,keyboard).apply();
    }

    public static void setHindiDb( String hindiDb) {
        getPrefs().edit().putString(KEY_HINDI_DB,hindiDb).apply();
    }

    public static void setLangSelect(String langSelect) {
        getPrefs().edit().putString(KEY_LANG_SELET,langSelect).apply();
    }

    public static void setLicKey(String licKey) {
        getPrefs().edit().putString(KEY_LIC_KEY,licKey).apply();
    }

    public static String getFcmId() {
        return getPrefs().getString(KEY_FCM_ID, "");
    }

    /**
     * Defaults to the text "0"; parsing it with Long.parseLong on a fresh install yields 0.
     */
    public static String getFirstTimeMilliSecondPlus24Hours() {
        return getPrefs().getString(KEY_FIRST_MILI_SECOND_PLUS_24HRS,"0");
    }

    public static void setAdMobAdsClickCount (int adMobAdsClickCount ) {
        getPrefs().edit().putInt(AD_MOB_ADS_CLICK_COUNT, adMobAdsClickCount).apply();
    }

    public static void setBackHour(int backHour) {
        getPrefs().edit().putInt(KEY_BACK_HOUR,backHour).apply();
    }

    public static void setAddFcm(String addFcm) {
        getPrefs().edit().putString(KEY_ADD_FCM,addFcm).apply();
    }

    public static void setAnimatedTheme(String animatedTheme) {
        getPrefs().edit().putString(KEY_ANIMATED_THEME,animatedTheme).apply();
    }


    public static String getAddFcm() {
        return getPrefs().getString(KEY_ADD_FCM, "");
    }
    public static String getAnimatedTheme() {
        return getPrefs().getString(KEY_ANIMATED_THEME, "");
    }

    public static void setBorder(String border) {
        getPrefs().edit().putString(KEY_BORDER,border).apply();
    }

    public static String getBackExtension() {
        return getPrefs().getString(KEY_BACK_EXTENSION, "");
    }
    /**
     * Returns 1 until setBackHour stores a value.
     */
    public static int getBackHour() {
        return getPrefs().getInt(KEY_BACK_HOUR, 1);
    }

    /**
     * Written with putLong, so getMilliSecondPlusHours reads it back without conversion.
     */
    public static void setMilliSecondPlusHours(long mliSecondPlusHours) {
        getPrefs().edit().putLong(KEY_MILI_SECOND_PLUS_HOURS,mliSecondPlusHours).apply();
    }

    /**
     * Overwrites the default of 1 that getMillis returns before the first save.
     */
    public static void setMillis( long millis) {
        getPrefs().edit().putLong(KEY_MILLIS,millis).apply();
    }
}
