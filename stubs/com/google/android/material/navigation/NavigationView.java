// Stand-in for com.google.android.material.navigation.NavigationView: a vertical list built from the
// layout's app:menu (inflated into a framework Menu, reached through getMenu()) under its optional
// app:headerLayout. Each menu item is a row whose id is the item's id; it follows the item's visibility
// and title, and a click selects the item (the selection listener hears it). An item with a sub-menu is a
// heading over its items' rows, which show only while it shows.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private final List<TextView> rows = new ArrayList<>();
    private final List<MenuItem> rowItems = new ArrayList<>();
    private final List<MenuItem> rowHeadings = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        holder.setOnMenuItemClickListener(item -> listener != null && listener.onNavigationItemSelected(item));
        int header = resourceAttribute(attrs, "headerLayout");
        if (header != 0) {
            addView(LayoutInflater.from(context).inflate(header, this, false));
        }
        int menuRes = resourceAttribute(attrs, "menu");
        if (menuRes != 0) {
            holder.getMenuInflater().inflate(menuRes, menu);
            addRows(menu, null);
        }
    }

    private static int resourceAttribute(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        return 0;
    }

    private void addRows(Menu items, MenuItem heading) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            TextView row = new TextView(getContext());
            row.setId(item.getItemId());
            rows.add(row);
            rowItems.add(item);
            rowHeadings.add(heading);
            addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu(), item);
            } else {
                row.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
            }
        }
        syncRows();
    }

    /** Brings each row in line with its item (title, visibility, enabled). */
    private void syncRows() {
        for (int i = 0; i < rows.size(); i++) {
            MenuItem item = rowItems.get(i);
            TextView row = rows.get(i);
            row.setText(item.getTitle());
            MenuItem heading = rowHeadings.get(i);
            row.setVisibility(item.isVisible() && (heading == null || heading.isVisible()) ? View.VISIBLE : View.GONE);
            row.setEnabled(item.isEnabled());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncRows();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
