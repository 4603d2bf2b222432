package app.dao;

import com.galdedex.couture.models.Cde;

/**
 * Subclasses must implement both callbacks; each receives the Cde that was saved or removed.
 */
public abstract  class CdeChangeListener {
    public abstract void onCdeSaved(Cde cde);
    public abstract void onCdeRemoved(Cde cde);
}
