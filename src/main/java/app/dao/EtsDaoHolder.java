/*
 * Holds no state: the constructor takes a RoomDatabase and keeps nothing from it.
 */
package app.dao;

import androidx.room.RoomDatabase;

public final class EtsDaoHolder {
    public EtsDaoHolder(RoomDatabase database) {}
}
