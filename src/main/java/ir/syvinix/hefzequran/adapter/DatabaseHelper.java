package ir.syvinix.hefzequran.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bundled database from the app's databases directory. The first time it cannot be
 * opened, it is copied out of assets.
 */
public class DatabaseHelper {

	private static String databaseName = "amouzeshequran";
	private static String databasePath;

	private final Context context;
	/**
	 * Static, so every instance and caller shares the last opened handle.
	 */
	public static SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		// The path depends only on the package name, but it is stored in a static field shared by
		// all instances.
		databasePath = Environment.getDataDirectory() + "/data/"
				+ context.getPackageName() + "/databases/";
		this.context = context;
		try {
			this.prepareDatabase();
		} catch (Exception e) {
		}
	}

	// Returns true when the database could not be opened.
	private boolean tryOpenDatabase() {
		
		try {
			database = SQLiteDatabase.openDatabase(databasePath + databaseName,
					null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (SQLiteException error) {
		}
		// Because the field is static, a handle left by an earlier instance also counts as open.
		return database == null;
	}

	private void copyDatabase() throws IOException {
		// Open the bundled db in the assets as the input stream
		InputStream input = context.getAssets().open("font/" + databaseName);

		// Path of the database file to write
		String outFileName = databasePath + databaseName;

		// Open the target db file as the output stream
		OutputStream output = new FileOutputStream(outFileName);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, so the loop stops at the first non-positive read.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}

		// Close the streams
		output.flush();
		output.close();
		input.close();
	}

	public Cursor queryChildren(int id){
        String query;
        query = "SELECT * FROM TreeNodeItem WHERE ParentId='"+id+"'";
        Cursor cursor = null;
        // Returns null if the query throws, so callers must check for null.
        try {
            cursor = database.rawQuery(query, null);
        } catch (SQLiteException se) {
           
        }

        return cursor;

    }
	
	public Cursor queryById(int id){
        String query;
        query = "SELECT * FROM TreeNodeItem WHERE _id='"+String.valueOf(id)+"'";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);
        } catch (SQLiteException se) {
           
        }

        return cursor;

    }
	
	public void prepareDatabase() {

		// The copy runs only when opening fails. The directory is created first because
		// FileOutputStream does not create missing parent directories.
		if (tryOpenDatabase()) {
			try {
				File f = new File(databasePath);
				if (!f.exists()){
					f.mkdir();
				}
				copyDatabase();
				tryOpenDatabase();
			} catch (IOException error) {
				// An I/O failure becomes an Error. The constructor's catch (Exception) does not
				// catch it, so it reaches the caller.
				throw new Error("ErrorCopyingDataBase");
			}
		}

	}
}
