/*
 * Gives the dictionary code SQLite handles on a database file kept in a DatabaseSave folder on
 * external storage. The constructor copies the bundled asset of the same name into that folder
 * only when no file exists there yet. The first construction therefore seeds the database, and
 * later ones keep any changes made to it. A failed copy is logged and does not stop construction.
 * openReadable and openWritable then open that one path with the matching flag.
 */
package app.data.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper {

    public static final String TAG = "DatabaseOpenHelper";

    public Context context;

    public String dbFolderPath;

    public File dbFolder;

    public DatabaseHelper(Context ctx) {
        this.context = ctx;

        dbFolderPath = Environment.getExternalStorageDirectory() + File.separator + "DatabaseSave/";
        // database folder on external storage
        dbFolder = new File(dbFolderPath);

        File dbFileCheck = new File(dbFolder + "/" + DbSchema.DATABASE_NAME);
        // Copying only when the file is absent keeps existing rows, such as favourites and recent
        // entries, from being overwritten by the asset.
        if (!dbFileCheck.exists()) {

            try {
                copyDatabaseFromAssets();

            } catch (IOException e) {
                Log.d(TAG, "Can't copy data base");
                e.printStackTrace();
            }
        }

    }

    /**
     * Streams the asset in 1 KB chunks to the database folder that openDatabase reads.
     * FileOutputStream truncates any file already there.
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream assetsDB = context.getAssets().open(DbSchema.DATABASE_NAME);

        // The same file that openDatabase opens, in the database folder on external storage.
        File fileToWrite = new File(dbFolder, DbSchema.DATABASE_NAME);
        if (!fileToWrite.exists()) {
            //create dir
            fileToWrite.getParentFile().mkdirs();
            fileToWrite.createNewFile();
        }

        FileOutputStream dbOut = new FileOutputStream(fileToWrite);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which stops the loop. Each pass writes only the
        // length bytes just read, so a short last chunk is not padded.
        while ((length = assetsDB.read(buffer)) > 0) {
            dbOut.write(buffer, 0, length);
        }

        dbOut.flush();
        dbOut.close();
        assetsDB.close();
    }

    private boolean databaseExists() {
        File dbFile = context.getDatabasePath(DbSchema.DATABASE_NAME);
        return dbFile.exists();
    }

    public SQLiteDatabase openWritable() {
        return openDatabase(SQLiteDatabase.OPEN_READWRITE);
    }

    public SQLiteDatabase openReadable() {
        return openDatabase(SQLiteDatabase.OPEN_READONLY);
    }

    private SQLiteDatabase openDatabase(int openFlags) {

        // NO_LOCALIZED_COLLATORS skips Android's locale setup, so a file without an
        // android_metadata table still opens, including in read-only mode.
        return SQLiteDatabase.openDatabase(dbFolder + "/" + DbSchema.DATABASE_NAME, null, openFlags | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
