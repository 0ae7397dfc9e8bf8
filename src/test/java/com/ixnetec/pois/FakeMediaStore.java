/*
 * Content provider for tests, registered under the media store authority so the app's media
 * queries reach it. Tests call install() once, then add() rows keyed by exact Uri. query() returns
 * that Uri's rows in insertion order as a MatrixCursor and ignores selection, arguments and sort
 * order. Insert, update and delete change nothing.
 */
package com.ixnetec.pois;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media store for tests: rows added per content Uri, returned by queries.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * The LinkedHashMap keeps Uris in the order they were added, and each Uri's list keeps its
     * rows in add order as well.
     */
    private final Map<Uri, List<ContentValues>> rows = new LinkedHashMap<>();

    static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Arguments alternate column name and value, so their count must be even. A Long value is
     * stored as a long; any other value must be a String or null.
     */
    void add(Uri uri, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = columnsAndValues[i + 1];
            if (value instanceof Long) {
                values.put((String) columnsAndValues[i], (Long) value);
            } else {
                values.put((String) columnsAndValues[i], (String) value);
            }
        }
        rows.computeIfAbsent(uri, u -> new ArrayList<>()).add(values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Rows are looked up by exact Uri. A query on a Uri with an appended id or a different
        // path finds no rows and gets an empty cursor.
        List<ContentValues> list = rows.getOrDefault(uri, new ArrayList<>());
        String[] columns = projection;
        // Without a projection, the columns come from the first row's keys. With no rows at all, a
        // single DATA column is used so the cursor still has one column.
        if (columns == null) {
            columns = list.isEmpty() ? new String[]{MediaStore.MediaColumns.DATA}
                    : list.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues values : list) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column a row lacks comes back as null in the cursor.
                row[i] = values.get(columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
