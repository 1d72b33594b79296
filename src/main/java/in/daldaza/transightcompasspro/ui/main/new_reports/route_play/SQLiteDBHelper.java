/*
 * Opens a local SQLite database named rootdata.db holding one table with lat, lng, time and speed
 * text columns plus an id column. SQLiteOpenHelper calls onCreate the first time the file is
 * opened, and onUpgrade when DATABASE_VERSION rises.
 */
package in.daldaza.transightcompasspro.ui.main.new_reports.route_play;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDBHelper extends SQLiteOpenHelper {

    /**
     * Public so code that reads or writes rows can use the same table and column names as the
     * create statement.
     */
    public static final String TABLE_NAME = "ROOTDATA";

    public static final String COLUMN_LAT = "lat";

    public static final String COLUMN_LONG = "lng";

    public static final String COLUMN_TIME = "time";

    public static final String COLUMN_SPEED = "speed";

    public static final String COLUMN_ID = "id";

    private static final String DATABASE_NAME = "rootdata.db";

    private static final int DATABASE_VERSION = 1;

    private static final String CREATE_TABLE_QUERY="CREATE TABLE " +TABLE_NAME
            +" ("+COLUMN_ID+ " INTEGER PRIMARY KEY,AUTOINCRIMENT, "
            + COLUMN_LAT +" TEXT, "+COLUMN_LONG+ " TEXT, "
            + COLUMN_TIME +" TEXT ,"+COLUMN_SPEED+" TEXT )";


    public SQLiteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
       database.execSQL(CREATE_TABLE_QUERY);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // An upgrade discards every stored row by dropping the table and creating it again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);


    }
}
