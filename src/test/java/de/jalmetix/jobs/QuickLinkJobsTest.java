package de.jalmetix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;

import de.jalmetix.main.ActivitySubscriptions;
import de.jalmetix.main.RMActivity;
import de.jalmetix.main.RMStartTrackingActivity;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.scarpedAPI.MenuEntry;
import de.jalmetix.scarpedAPI.MenuListing;
import de.jalmetix.start.Engine;
import de.jalmetix.start.HostRunner;
import de.jalmetix.start.ProgramStart;
import de.jalmetix.utils.QuickLinkFactory;
import de.jalmetix.utils.SimpleImageTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quick links (menu, drawer, linktype://, push) turned into screens by
 * DefaultQuickLinkFactory, with the feature gate.
 */
@RunWith(HostRunner.class)
public class QuickLinkJobsTest {

    // Unpaid: the drawer lists the engine's main menu, its "lite:" entries and not its "pro:" ones;
    // the gated tracking entry opens the implicit purchase screen.
    @Test
    public void unpaidDrawerListsTheLiteEntriesAndItsGatedEntryOpensThePurchaseScreen() {
        MenuListing main = menu(cell("Record", "tracking", "", 0), cell("Buy Pro", "lite:purchases", "", 1), cell("My tracks", "pro:trackmanager", "", 2));
        Engine.answer("MenuStructureAPI_getMainMenu__SWIG_1", a -> Engine.address(main));
        Activity root = ProgramStart.start();
        ListView drawer = drawer(root);

        assertEquals(Arrays.asList("Record", "Buy Pro"), items(drawer));
        drawer.performItemClick(null, 0, 0);
        Intent intent = shadowOf(root).peekNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), intent.getComponent().getClassName());
        assertEquals(QuickLinkFactory.IntentActionPurchasesImplicit, intent.getStringExtra("LINK_TYPE"));
        assertTrue(intent.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
        assertTrue(ProgramStart.next(root) instanceof ActivitySubscriptions);
    }

    // Paid: the drawer shows the "pro:" entries instead of the "lite:" ones; the root menu's quick
    // links (the engine's quick-link menu of its link type) open the gated screen itself.
    @Test
    public void paidDrawerAndQuickLinksOpenTheGatedScreen() {
        MenuListing main = menu(cell("Record", "tracking", "", 0), cell("Buy Pro", "lite:purchases", "", 1), cell("My tracks", "pro:trackmanager", "", 2));
        Engine.answer("MenuStructureAPI_getMainMenu__SWIG_1", a -> Engine.address(main));
        quickLinkMenu(QuickLinkFactory.IntentActionRootMenu, cell("Record", "pro:tracking", "", 0), cell("Buy Pro", "lite:purchases", "", 1), cell("Help", "htmlview", "file:///help.html", 2));
        Engine.paid();
        Activity root = ProgramStart.start();

        assertEquals(Arrays.asList("Record", "My tracks"), items(drawer(root)));
        Menu menu = shadowOf(root).getOptionsMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++)
            titles.add(menu.getItem(i).getTitle().toString());
        // the app's own community item comes after the first engine entry
        assertEquals(Arrays.asList("Record", "Community", "Help"), titles);
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(RMStartTrackingActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
    }

    // The GPX import button checks the gate itself (RMActivity.actionImportTour).
    @Test
    public void gpxImportButtonWhileUnpaidOpensThePurchaseScreen() {
        RMActivity root = (RMActivity) ProgramStart.start();
        root.actionImportTour(null);

        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(ActivitySubscriptions.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("FEATURE_NOT_IN_DEMO", false));
    }

    // An action with no mapping and no class of that name opens nothing; the screen stays.
    @Test
    public void unmappedActionOpensNothing() {
        Activity root = ProgramStart.start();
        QuickLinkFactory.startActivity(root, "nosuchscreen");

        assertNull(shadowOf(root).getNextStartedActivity());
        assertFalse(root.isFinishing());
    }

    // ------------------------------------------------------------------------------------------

    /** The fields of the menu entries the engine holds, by address. */
    private static final Map<Long, Object[]> ENTRIES = new ConcurrentHashMap<>();

    /**
     * An engine menu entry: {label, link type, link data, entry type, minRow, maxRow, minCol,
     * maxCol}; a button in one row, over columns minCol to maxCol.
     */
    static Object[] cell(String label, String linkType, String linkData, long row, long minCol, long maxCol) {
        return new Object[] {label, linkType, linkData, "RM_Button", row, row, minCol, maxCol};
    }

    static Object[] cell(String label, String linkType, String linkData, long row) {
        return cell(label, linkType, linkData, row, 0, 0);
    }

    /** The engine's quick-link menu of the screen gets a sort item (sort_dropdown); the screen's menu is made again and the user taps it. */
    static void tapSortItem(Activity screen, String linkType) {
        quickLinkMenu(linkType, item("Sort", "htmlview", "file:///sort.html", "sort_dropdown"));
        screen.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).getOptionsMenu().performIdentifierAction(R.id.sort_dropdown, 0);
    }

    /** An engine menu item of the screen's quick-link menu whose entry type names the item's id. */
    static Object[] item(String label, String linkType, String linkData, String type) {
        return new Object[] {label, linkType, linkData, type, 0L, 0L, 0L, 0L};
    }

    /** The engine's quick-link menu of the screens opened with this link type: these entries. */
    static void quickLinkMenu(String linkType, Object[]... entries) {
        MenuListing links = menu(entries);
        Engine.answer("MenuStructureAPI_hasQuickLinkMenu", a -> linkType.equals(a[2]));
        Engine.answer("MenuStructureAPI_getQuickLinkMenu", a -> Engine.address(links));
    }

    /** The engine's menu listing of these entries; the engine answers their getters. */
    static MenuListing menu(Object[]... entries) {
        MenuListing listing = new MenuListing();
        for (Object[] entry : entries) {
            MenuEntry menuEntry = new MenuEntry((String) entry[0], "", "", "", (String) entry[1], (String) entry[2]);
            ENTRIES.put(Engine.address(menuEntry), entry);
            listing.appendMenuEntry(menuEntry);
        }
        String[] getters = {"Label", "LinkType", "LinkData", "Type", "MinRow", "MaxRow", "MinCol", "MaxCol"};
        for (int i = 0; i < getters.length; i++) {
            int field = i;
            Engine.answer("MenuEntry_get" + getters[i], a -> ENTRIES.get((Long) a[0])[field]);
        }
        return listing;
    }

    /** The feature drawer of a screen: the list beside its content. */
    private static ListView drawer(Activity activity) {
        return (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            items.add(((SimpleImageTextAdapter.Item) list.getItemAtPosition(i)).text);
        return items;
    }
}
