/*
 * Wraps one SQLite table, scores, with a name column and eighteen integer score columns, all NOT
 * NULL. A caller constructs the adapter with a Context and calls open(), which builds the helper
 * and keeps one writable database in db. Every insert, update, query and delete then runs on that
 * shared handle. Readers build strings across all rows instead of returning per-row values, so
 * with a single stored row they return that row's values.
 */
package com.evveza.spaceinvadersdeluxe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter1 {
        /**
         * These column names are shared by the inserts, updates, queries and CREATE TABLE;
         * KEY_SCORE through KEY_SCORE18 are the eighteen score columns.
         */
        public static final String KEY_NAME = "name";
        public static final String KEY_SCORE = "score";
        public static final String KEY_SCORE2 = "score2";
        public static final String KEY_SCORE3 = "score3";
        public static final String KEY_SCORE4 = "score4";
        public static final String KEY_SCORE5 = "score5";
        public static final String KEY_SCORE6 = "score6";
        public static final String KEY_SCORE7 = "score7";
        public static final String KEY_SCORE8 = "score8";
        public static final String KEY_SCORE9 = "score9";
        public static final String KEY_SCORE10 = "score10";
        public static final String KEY_SCORE11 = "score11";
        public static final String KEY_SCORE12 = "score12";
        public static final String KEY_SCORE13 = "score13";
        public static final String KEY_SCORE14 = "score14";
        public static final String KEY_SCORE15 = "score15";
        public static final String KEY_SCORE16= "score16";
        public static final String KEY_SCORE17 = "score17";
        public static final String KEY_SCORE18 = "score18";

        /**
         * Version 1 is passed to SQLiteOpenHelper, and raising it makes onUpgrade run on existing
         * installs.
         */
        private static final String DATABASE_NAME = "adatabase.db";
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_TABLE = "scores";

        /**
         * Both stay null until open() runs, and every data method dereferences db, so calling one
         * first throws a NullPointerException.
         */
        private DatabaseHelper ObjectDBHelper;
        private SQLiteDatabase db;
        private final Context context;
        public DBAdapter1(Context context)
        {
            this.context = context;
        }

        public DBAdapter1 open() throws SQLException
        {
            ObjectDBHelper = new DatabaseHelper(context);
            db = ObjectDBHelper.getWritableDatabase();
            return this;
        }

        public void close()
        {
            ObjectDBHelper.close();
        }

        /**
         * Inserts one row for the name with every score column at 0. The table has no uniqueness
         * rule, so a second call with the same name adds a second row.
         */
        public void entername(String name) // enter name first into table
        {
            ContentValues cv=new ContentValues();
            cv.put(KEY_NAME,name);
            cv.put(KEY_SCORE,0);
            cv.put(KEY_SCORE2,0);
            cv.put(KEY_SCORE3,0);
            cv.put(KEY_SCORE4,0);
            cv.put(KEY_SCORE5,0);
            cv.put(KEY_SCORE6,0);
            cv.put(KEY_SCORE7,0);
            cv.put(KEY_SCORE8,0);
            cv.put(KEY_SCORE9,0);
            cv.put(KEY_SCORE10,0);
            cv.put(KEY_SCORE11,0);
            cv.put(KEY_SCORE12,0);
            cv.put(KEY_SCORE13,0);
            cv.put(KEY_SCORE14,0);
            cv.put(KEY_SCORE15,0);
            cv.put(KEY_SCORE16,0);
            cv.put(KEY_SCORE17,0);
            cv.put(KEY_SCORE18,0);

            db.insert(DATABASE_TABLE, null, cv);
        }

    /**
     * Sets only the score column of the row whose SQLite rowid equals id, which is bound as a
     * string argument. It returns true whatever number of rows changed, zero included.
     */
    public boolean updateData(String id,Integer currlev) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("score",currlev);
        db.update(DATABASE_TABLE, contentValues, "rowid = ?",new String[] { id });
        return true;
    }

    public void  entryfield(String a,Integer b,Integer c) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_NAME, a);
        contentValues.put(KEY_SCORE, b);
        contentValues.put(KEY_SCORE2, c);
        // Every score column is NOT NULL with no default, so the other sixteen get 0.
        for (int i = 3; i <= 18; i++) contentValues.put("score" + i, 0);
        db.insert(DATABASE_TABLE, null, contentValues);
    }

    /**
     * Builds a leading space, then for each row a space, the name, score and score2 separated by
     * spaces, and a newline. For example, rows (ann,3,5) and (bob,0,0) give "  ann 3 5\n bob 0
     * 0\n".
     */
    public  String getdata()
    {
        String[] columns = new String[] {KEY_NAME,KEY_SCORE,KEY_SCORE2};
        Cursor c = db.query(DATABASE_TABLE, columns, null, null, null, null, null);
        String result = " ";

        int iName = c.getColumnIndex(KEY_NAME);
        int iValue = c.getColumnIndex(KEY_SCORE);
        int iValue2 = c.getColumnIndex(KEY_SCORE2);
        // moveToFirst is false on an empty table, which leaves result as one space; otherwise the
        // loop walks getCount rows by moveToNext.
        if (c.moveToFirst()) {
            c.moveToFirst();
            for(int i=0;i<c.getCount();i++){
                result = result + " " + c.getString(iName) + " " +
                        c.getInt(iValue) + " " + c.getInt(iValue2) + "\n";
                c.moveToNext();
            }
        }
        c.close();
        // This closes the shared database, not just the cursor, so open() must run again before
        // this adapter is used further.
        db.close();
        return result;
    }


    /**
     * Joins every row's score with no separator, so rows scoring 12 and 3 yield "123", and an
     * empty table yields "". It also closes the database afterwards.
     */
    public String getvalue1() {
        String x="";
        String[] columns = new String[] {KEY_NAME,KEY_SCORE};
        Cursor c = db.query(DATABASE_TABLE, columns, null, null, null, null, null);
        int iValue = c.getColumnIndex(KEY_SCORE);
        if (c.moveToFirst()) {
            c.moveToFirst();
            for(int i=0;i<c.getCount();i++){
                x = x + String.valueOf(c.getInt(iValue));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return x;
    }

    /**
     * Joins every row's name with no separator, so one row yields just that name and none yields
     * "". Unlike getdata and getvalue1, it leaves the database open.
     */
    public String getname1() {
    String x = "";
    String[] columns1 = new String[]{KEY_NAME,KEY_SCORE};
    Cursor c = db.query(DATABASE_TABLE, columns1, null, null, null, null, null);
        int iname = c.getColumnIndex(KEY_NAME);
        if (c.moveToFirst()) {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                x = x + c.getString(iname);
                c.moveToNext();
            }
        }
        c.close();
        return x;
}


    /**
     * Reads the score of the first row whose name matches, parsing the text at cursor index 1,
     * which is score after name. A matching row must exist, because moveToFirst on an empty cursor
     * leaves no row to read.
     */
    public Integer returnScore(String nameGiven){

        Cursor res=db.query(DATABASE_TABLE,new String[]{KEY_NAME,KEY_SCORE},
                KEY_NAME + " = ?",new String[]{nameGiven},null,null,null);

        if(res!=null){
            res.moveToFirst();
            Integer score = Integer.parseInt(res.getString(1));
            res.close();
            return score;
        }
        return null;
    }


    /**
     * Returns whether at least one row has exactly this name, and the cursor is closed on both
     * outcomes.
     */
    public Boolean checkif1(String nameToCheck) {
        String[] c1={KEY_NAME,KEY_SCORE};
        Integer Result=0;
        Cursor c=db.query(DATABASE_TABLE,c1,KEY_NAME +" = ?",new String[]{nameToCheck},
                null,null,null);

        if(c.moveToFirst()==true) {

            Result = 1;
        }
        c.close();
        if (Result.equals(1)) {
            return true;
        } else {

            return false;
        }

    }

    /**
     * Empties the table and then VACUUM compacts the file, so the rows are gone even when the
     * sequence reset below fails.
     */
    public void deleteAll() {
        db.execSQL("delete from " + DATABASE_TABLE);
        db.execSQL("VACUUM");
        try {
            db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '"+DATABASE_TABLE+"'");
        } catch (SQLException e) {
            // SQLITE_SEQUENCE exists only once a table uses AUTOINCREMENT, and scores does not.
        }
    }

    /**
     * Sets score on every row whose name matches; nothing is inserted when no row matches.
     */
    public void updateentry(String nametoupdate,Integer sc)
    {
        ContentValues cv = new ContentValues();
        cv.put(KEY_SCORE,sc);
        String[] whereargs = new String[]{nametoupdate};
        db.update(DATABASE_TABLE,cv,KEY_NAME + " = ?",whereargs);
    }

    /**
     * The name is bound as a parameter, and every row with that name is removed before the VACUUM.
     */
    public void delete1(String name){
        db.execSQL("delete from "+DATABASE_TABLE+" where "+KEY_NAME+"=?",
                new Object[]{name});db.execSQL("VACUUM");
    }

    public void deleteitall() {
        db.execSQL("delete from "+DATABASE_TABLE);db.execSQL("VACUUM");
    }

    /**
     * SQLiteOpenHelper calls onCreate the first time the database file is opened, using
     * DATABASE_NAME and version 1.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        public DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The table has no primary key or unique constraint, so rows are reached through the
            // implicit rowid or by name, and duplicate names are allowed.
            String sqlCode = "CREATE TABLE IF not exists "+DATABASE_TABLE+" (" +
                    KEY_NAME+" TEXT NOT NULL, " +
                    KEY_SCORE+" INTEGER NOT NULL, " +
                    KEY_SCORE2+" INTEGER NOT NULL, " +
                    KEY_SCORE3+" INTEGER NOT NULL, " +
                    KEY_SCORE4+" INTEGER NOT NULL, " +
                    KEY_SCORE5+" INTEGER NOT NULL, " +
                    KEY_SCORE6+" INTEGER NOT NULL, " +
                    KEY_SCORE7+" INTEGER NOT NULL, " +
                    KEY_SCORE8+" INTEGER NOT NULL, " +
                    KEY_SCORE9+" INTEGER NOT NULL, " +
                    KEY_SCORE10+" INTEGER NOT NULL, " +
                    KEY_SCORE11+" INTEGER NOT NULL, " +
                    KEY_SCORE12+" INTEGER NOT NULL, " +
                    KEY_SCORE13+" INTEGER NOT NULL, " +
                    KEY_SCORE14+" INTEGER NOT NULL, " +
                    KEY_SCORE15+" INTEGER NOT NULL, " +
                    KEY_SCORE16+" INTEGER NOT NULL, " +
                    KEY_SCORE17+" INTEGER NOT NULL, " +
                    KEY_SCORE18+" INTEGER NOT NULL);"
                    ;
            db.execSQL(sqlCode);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            db.execSQL("DROP TABLE IF EXISTS "+DATABASE_TABLE);
        }

    }

}
