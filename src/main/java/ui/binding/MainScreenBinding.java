/*
 * Holds the main screen's views: a DrawerLayout root with a navigation drawer, toolbar, tab strip,
 * ViewPager2 pager and floating action button, each a final field set once by the constructor.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The view with the id drawerLayout: MainActivity passes the same DrawerLayout here as for the
   * root (drawerLayout).
   */
  @NonNull
  public final DrawerLayout secondaryDrawer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * appBarLayout is taken but not stored, so it is not reachable from this binding; the two
   * DrawerLayout arguments go to separate fields, drawerLayout first and secondaryDrawer fourth,
   * and their order at the call site decides which is which.
   */
  public MainScreenBinding(@NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fab, @NonNull DrawerLayout secondaryDrawer,
      @NonNull MaterialToolbar toolbar, @NonNull NavigationView navigationView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.secondaryDrawer = secondaryDrawer;
    this.toolbar = toolbar;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
