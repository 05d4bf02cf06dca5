/*
 * Keeps a prebuilt SQLite file of messages in a directory read from shared preferences, copying it
 * from the app assets when it is absent or when its stored version is below 1. It reads and writes
 * the message table by opening that file path directly, not through the SQLiteOpenHelper
 * connection. Each query method opens its own connection into the shared db field, runs one
 * statement, and closes it through closeDatabase, so the field only points at the last connection
 * opened. prepareDatabase should run before the other calls so that a file exists at dbPath. Rows
 * map to Message objects, with favorite stored as 1 or 0.
 */
package com.dordatro.girl.attitude.status.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dordatro.girl.attitude.status.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MessageDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Needed for the assets that copyDatabase reads from.
     */
    private final Context context;
    /**
     * Full path of the database file, built once in the constructor from the preferences
     * directory; every open, copy, exists check and delete uses it.
     */
    private String dbPath;
    // The connection opened last by this helper; closeDatabase closes it.
    private SQLiteDatabase db;

    /**
     * The name and version passed to the superclass are not what the other methods open, since
     * they all go through dbPath; for example, a stored dbFilePath of /data/x gives
     * /data/x/MessageManager.db.
     */
    public MessageDatabaseHelper(final Context context) {
        super(context, "MessageManager.db", null, 1);
        this.context = context;
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String restoredText = settings.getString("dbFilePath", null);
        Log.e("restoredText", "restoredText" + restoredText);
        StringBuffer sb = new StringBuffer(restoredText);
        sb.append("/").append("MessageManager.db");
        dbPath = sb.toString();
    }

    /**
     * Nothing is created here; the tables arrive with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Version changes are handled by prepareDatabase, which replaces the file, not by this hook.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Streams the bundled asset sql/MessageManager.db to dbPath in 1024-byte chunks, overwriting
     * any file there; the parent directory must already exist or FileOutputStream throws, and any
     * IOException goes to the caller.
     */
    private void copyDatabase()
            throws IOException {
        OutputStream myOutput = new FileOutputStream(dbPath);
        InputStream myInput = context.getAssets().open("sql/MessageManager.db");

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myInput.close();

        myOutput.flush();
        myOutput.close();
    }

    /**
     * Reads version_id from the first row of dbVersion on its own read-only connection, closed
     * before returning; the table needs at least one row, or getInt on the empty cursor fails.
     */
    private int getDbVersion() {
        int version = 0;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT version_id FROM dbVersion", null);
        cursor.moveToFirst();
        version = cursor.getInt(0);
        cursor.close();
        db.close();
        return version;
    }

    /**
     * Opens its own connection, inserts one row and closes in finally. The result is insert's
     * value, the new row id or -1 when SQLite rejects the row, while a thrown exception gives 0.
     * The language column is always written as an empty string.
     */
    public long insertMessage(Message message) {
        // get reference of the MessageDatabaseHelper database
        try {
            db = SQLiteDatabase.openDatabase(dbPath, null, 20);
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", message.getId());
            contentValues.put("content", message.getContent());
            contentValues.put("created_at", message.getCreatedAt());
            contentValues.put("category", message.getCategory());
            contentValues.put("language", "");
            contentValues.put("favorite", message.isFavorite() ? 1 : 0);
            return db.insert("message", null, contentValues);
        } catch (Exception e) {
            Log.e("createMessage", e.getMessage() + "");
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return 0;
    }

    /**
     * Inserts the elements in order, opening and closing a connection per message. The single
     * results are dropped and 0 comes back either way. Every element must be a Message, or the
     * cast throws and the remaining elements are skipped.
     */
    public long insertMessages(ArrayList messages) {
        try {
            for (Object item : messages) {
                Message message = (Message) item;
                insertMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Returns one category's messages, newest created_at first. The list is empty when nothing
     * matches, and holds the rows read so far if a later step throws. A null category becomes the
     * text "null" via String.valueOf, so it matches only rows holding that literal text.
     */
    public List getMessagesByCategory(String category) {
        List messages = null;
        try {
            messages = new ArrayList();
            String selectQuery = "SELECT  * FROM message WHERE category=? ORDER BY created_at DESC";
            Log.e("DatabaseHelper", selectQuery);
            db = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READONLY);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});

            // moveToFirst is false for an empty result, which skips the loop; column indexes are
            // looked up by name on each row.
            if (cursor.moveToFirst()) {
                do {
                    Message message = new Message();
                    message.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    message.setContent((cursor.getString(cursor.getColumnIndex("content"))));
                    message.setCreatedAt(cursor.getString(cursor.getColumnIndex("created_at")));
                    message.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                    message.setFavorite((cursor.getInt(cursor.getColumnIndex("favorite")) != 0));
                    messages.add(message);
                } while (cursor.moveToNext());

                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }
            cursor.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeDatabase();
        }
        return messages;
    }

    /**
     * Copies the asset when no file exists. When one exists, it is replaced only if its dbVersion
     * is below 1: version 0 is deleted and recopied, while 1 or 2 is kept. Copy failures are only
     * logged, which can leave dbPath with no file after a delete.
     */
    public void prepareDatabase() {
        boolean dbExists = databaseExists();

        if (dbExists) {
            Log.d("DatabaseHelper", "Database exists.");

            // Opens the existing file, so a file without a dbVersion table makes this call throw
            // out of prepareDatabase.
            int currentDbVersion = getDbVersion();

            if (1 > currentDbVersion) {
                Log.d("DatabaseHelper", "Database version is higher than old.");
                deleteDatabase();

                try {
                    copyDatabase();
                } catch (IOException e) {
                    Log.e("DatabaseHelper", e.getMessage());
                }
            }
        } else {
            try {
                Log.d("DatabaseHelper", "copyDataBase.");
                copyDatabase();
            } catch (IOException e) {
                Log.e("DatabaseHelper", e.getMessage());
            }
        }
    }

    /**
     * Uses a local connection rather than the shared field, so closeDatabase would not reach it;
     * it is closed right after the delete. An id with no row changes nothing.
     */
    public void deleteMessage(long id) {
        Log.e("updateToDo", "updateToDo");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, 4);
        db.delete("message", "id=?", new String[]{String.valueOf(id)});
        db.close();
    }

    // Updating the favorite flag of a single message
    public int updateFavorite(Message message) {
        // Writes only the favorite column of the row whose id equals message.getId(); i is the
        // number of rows changed, 0 when none match or the update throws.
        int i = 0;
        try {
            Log.e("updateToDo", "updateToDo" + message.getContent() + "iD" + message.getId());
            db = SQLiteDatabase.openDatabase(dbPath, null, 4);
            ContentValues values = new ContentValues();
            values.put("favorite", message.isFavorite() ? 1 : 0);
            Log.e("updateToDo", "updateToDo");
            i = db.update("message", values, "id" + " = ?", new String[]{String.valueOf(message.getId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return i;
    }

    /**
     * Takes MAX(created_at) within one category, reads it as an integer and turns it into text, so
     * a stored 1500 comes back as "1500". The connection and cursor open before the try, so
     * failures there reach the caller.
     */
    public String getLastCreatedAtForCategory(String category) {
        String lastCreatedAt = null;
        String selectQuery = "SELECT  MAX(created_at) FROM message" + " WHERE category = ?";
        Log.e("DatabaseHelper", selectQuery);
        db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});
        try {

            if (cursor.moveToFirst()) {
                int maxCreatedAt = cursor.getInt(0);
                lastCreatedAt = "" + maxCreatedAt;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
            closeDatabase();
        }
        return lastCreatedAt;
    }

    // check if a db exists
    public boolean databaseExists() {
        // Only tests that a file exists at dbPath; it neither opens the file nor checks its
        // tables.
        boolean exists = false;
        try {
            File dbFile = new File(dbPath);
            exists = dbFile.exists();
        } catch (SQLiteException e) {
            Log.d("DatabaseHelper", e.getMessage());
        }

        return exists;
    }

    // delete a database

    public void deleteDatabase() {

        // Removes the file at dbPath if present and does nothing when it is absent.
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            dbFile.delete();
            Log.d("DatabaseHelper", "Database deleted.");
        }
    }


    // Getting All Favoirte messages
    public List getFavoriteMessages() {
        // Uses the same row mapping as getMessagesByCategory, filtered to favorite equal to 1, the
        // value insertMessage and updateFavorite write for a true flag.
        List messages = new ArrayList();
        try {
            String selectQuery = "SELECT  * FROM message WHERE favorite='1' ORDER BY created_at DESC";
            Log.e("DatabaseHelper", selectQuery);
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            Cursor cursor = db.rawQuery(selectQuery, null);

            // Move to first row
            if (cursor.moveToFirst()) {
                do {
                    Message message = new Message();
                    message.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    message.setContent((cursor.getString(cursor.getColumnIndex("content"))));
                    message.setCreatedAt(cursor.getString(cursor.getColumnIndex("created_at")));
                    message.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                    message.setFavorite((cursor.getInt(cursor.getColumnIndex("favorite")) != 0));
                    messages.add(message);
                } while (cursor.moveToNext());

                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return messages;
    }

    //Get all messages
    public List getAllMessages() {
        // Reads every row, newest created_at first; MessageLoader seeds its returned list with
        // this.
        List messages = new ArrayList();
        try {
            String selectQuery = "SELECT  * FROM message ORDER BY created_at DESC";
            Log.e("DatabaseHelper", selectQuery);
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            Cursor cursor = db.rawQuery(selectQuery, null);

            // Move to first row
            if (cursor.moveToFirst()) {
                do {
                    Message message = new Message();
                    message.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    message.setContent((cursor.getString(cursor.getColumnIndex("content"))));
                    message.setCreatedAt(cursor.getString(cursor.getColumnIndex("created_at")));
                    message.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                    message.setFavorite((cursor.getInt(cursor.getColumnIndex("favorite")) != 0));
                    messages.add(message);
                } while (cursor.moveToNext());

                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
        return messages;
    }

    //Get last created_at time of latest messsage
    public String getLastCreatedAt() {

        // Works like getLastCreatedAtForCategory across all categories; MessageLoader puts the
        // result in the created_at parameter of its server request.
        String lastCreatedAt = null;
        String selectQuery = "SELECT  MAX(created_at) FROM message";
        Log.e("DatabaseHelper", selectQuery);
        db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {

            if (cursor.moveToFirst()) {
                int maxCreatedAt = cursor.getInt(0);
                lastCreatedAt = "" + maxCreatedAt;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            cursor.close();
            closeDatabase();
        }
        return lastCreatedAt;
    }

    /**
     * Closes only the connection last stored in db; the isOpen check makes extra calls, such as
     * those in both body and finally of the query methods, do nothing.
     */
    public void closeDatabase() {
        if ((db != null) && (db.isOpen())) {
            db.close();
        }
    }
}
