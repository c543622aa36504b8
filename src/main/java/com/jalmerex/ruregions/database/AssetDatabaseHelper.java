package com.jalmerex.ruregions.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a bundled database copied from assets; onCreate and onUpgrade are empty because the asset
 * file is the schema.
 */
public class AssetDatabaseHelper extends SQLiteOpenHelper {

    /**
     * These are static, so the most recently constructed helper sets the path and name for all
     * instances.
     */
    public static String databasePath;

    public static String databaseName;
    public SQLiteDatabase database;

    public final Context context;

    public AssetDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
        this.context = context;
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        AssetDatabaseHelper.databaseName = databaseName;
        // Must run after the static fields are set, because openDatabase builds its path from
        // them.
        openDatabase();
    }

    /**
     * Creates the database and overwrites it with the copy from assets.
     * */
    public void createDatabase() {

           // Lets the helper create the databases folder and an empty file before the asset bytes
           // overwrite it.
           this.getReadableDatabase();
           try {
                    copyDatabaseFromAssets();
           } catch (IOException e) {
                    Log.e("xml", "Copying error");
                    // An Error is unchecked, so it passes through callers that catch Exception.
                    throw new Error("Error copying database!");
           }
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled. This is done by transfering
     * bytestream.
     */
    private void copyDatabaseFromAssets() throws IOException {

           InputStream mInput = context.getAssets().open(databaseName);
           String outFileName = databasePath + databaseName;
           OutputStream mOutput = new FileOutputStream(outFileName);
           byte[] mBuffer = new byte[1024];
           int mLength;
           // Copies in 1024-byte chunks until read returns -1 at end of stream.
           while ((mLength = mInput.read(mBuffer)) > 0) {
                    mOutput.write(mBuffer, 0, mLength);
           }

           mOutput.close();
           mInput.close();
    }

    /**
    * open the database, copying it from assets first if it is not open yet
    */
    public SQLiteDatabase openDatabase() {
          String path = databasePath + databaseName;
          // Only the first call copies and opens; later calls return the same handle.
          if(database == null) {
                 createDatabase();
                 database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
                }
          return database;
   }

    @Override
    public synchronized void close() {
           // The handle opened in openDatabase is separate from the helper's own connection, so
           // both are closed.
           if(database != null)
                    database.close();
           super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
}
