/*
 * Drives the home page along the path a user takes on first start and checks each block. It checks
 * the counts and fields of the course, menu and news lists and the commands their taps log. It
 * also checks that empty blocks stay hidden and that the menu layout follows the block's options.
 */
package cn.net.drarovo.study;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.net.drarovo.study.units.home.model.HomeCourseBean;
import cn.net.drarovo.study.units.home.model.HomeNewsBean;
import cn.net.drarovo.study.units.home.page.HomeActivity;
import cn.net.drarovo.study.units.startup.page.StartupActivity;
import cn.net.drarovo.study.units.startup_first.page.StartupFirstActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {
    /** The home page as a user first reaches it: launch, startup unit, guide button. */
    static HomeActivity home(String... replacements) throws Exception {
        // The replacements edit the data file before launch, so each test can reshape the home
        // data; the guide appears because the startup flag is not yet set in this test.
        data(replacements);
        grant();
        launch();
        next(StartupActivity.class);
        next(StartupFirstActivity.class).findViewById(R.id.btn_start).performClick();
        return next(HomeActivity.class);
    }

    static View block(HomeActivity home, int listId) {
        // Relies on each list being a direct child of its block root, so the parent is the view
        // whose visibility HomeActivity sets.
        return (View) home.findViewById(listId).getParent();
    }

    @Test
    public void liveBlockShowsLiveCoursesAndRunsTheirCommands() throws Exception {
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.lv_course);
        assertEquals(2, list.getCount());
        HomeCourseBean paid = (HomeCourseBean) list.getItemAtPosition(1);
        assertEquals("免费", ((HomeCourseBean) list.getItemAtPosition(0)).price);
        assertEquals("¥99", paid.price);
        assertEquals("45人观看", paid.num);
        // Position 1 is the paid course; the logged command must name shop_product and carry that
        // course's no inside constructParam.
        list.performItemClick(null, 1, 1);
        assertTrue(logged("shop_product", "\"constructParam\":{\"no\":\"k102\"}"));
        home.findViewById(R.id.ll_replace).performClick();
        assertTrue(logged("user_course_live"));
    }

    @Test
    public void menuBlockShowsSubjectMenusInAGridAndOpensTheirUnits() throws Exception {
        HomeActivity home = home();
        RecyclerView menus = home.findViewById(R.id.rv_menu);
        assertEquals(2, menus.getAdapter().getItemCount());
        // A span count of 5 shows that the grid option in the stub data produced a
        // GridLayoutManager.
        assertEquals(5, ((GridLayoutManager) menus.getLayoutManager()).getSpanCount());
        menus.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(logged("exam_item", "\"action\":\"open\"", "\"title\":\"模拟考试\""));
    }

    @Test
    public void newsBlockShowsAreaNewsAndOpensThePageWithAppParameters() throws Exception {
        HomeActivity home = home();
        ListView list = home.findViewById(R.id.lv_news);
        assertEquals(1, list.getCount());
        assertEquals("35次阅读", ((HomeNewsBean) list.getItemAtPosition(0)).number);
        list.performItemClick(null, 0, 0);
        // The news address must be logged with appkey, clientcode and ver appended as query
        // parameters after its own id.
        assertTrue(logged("user_webview", "\"url\":\"https://news.invalid/a?id=1&appkey=osp.study&clientcode=", "&ver=a_1.0.0.1\""));
        home.findViewById(R.id.tv_all).performClick();
        assertTrue(logged("portal"));
    }

    @Test
    public void blocksWithNothingToShowStayHidden() throws Exception {
        // Renaming the menu array to unused and setting menu to a string keeps the JSON valid but
        // leaves the menu with no list. Renaming the course key kuaiji to falv leaves the current
        // subject, kuaiji, with no courses.
        HomeActivity home = home("\"menu\": [", "\"menu\": \"not a list\", \"unused\": [",
                "\"course\": {\"kuaiji\"", "\"course\": {\"falv\"");
        assertEquals(View.GONE, block(home, R.id.rv_menu).getVisibility());
        assertEquals(View.GONE, block(home, R.id.lv_course).getVisibility());
        assertEquals(View.VISIBLE, block(home, R.id.lv_news).getVisibility());
    }

    @Test
    public void rollMenuIsOneRow() throws Exception {
        RecyclerView menus = home("\"options\": \"grid\"", "\"options\": \"roll\"").findViewById(R.id.rv_menu);
        // The cast holds for both layout managers; the horizontal orientation is what marks a roll
        // menu.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) menus.getLayoutManager()).getOrientation());
    }
}
