package app.dao;

import b.y.h;

/**
 * Holds no state: the constructor accepts the database but does not keep it.
 */
public final class EtsDaoHolder {
    public EtsDaoHolder(h database) {}
}
