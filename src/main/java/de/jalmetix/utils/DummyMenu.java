package de.jalmetix.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A Menu that is never shown: a menu resource can be inflated into it to read the ids and titles
 * of its items. Titles and icons given as resource ids are resolved with the application's
 * resources.
 */
public class DummyMenu implements Menu {

    private final ArrayList<Item> mItems = new ArrayList<>();

    /**
     * @return the title of the item with the given id, or null if the menu has no such item
     */
    public String getItemTitle(int itemId) {
        MenuItem item = findItem(itemId);
        if (item == null || item.getTitle() == null) {
            return null;
        }
        return item.getTitle().toString();
    }

    private static CharSequence getText(int resId) {
        return ScarpedApp.getInstance().getResources().getText(resId);
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(NONE, NONE, NONE, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(NONE, NONE, NONE, getText(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        Item item = new Item(groupId, itemId, order, title);
        mItems.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return add(groupId, itemId, order, getText(titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return addSubMenu(NONE, NONE, NONE, title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(NONE, NONE, NONE, getText(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        Item item = (Item) add(groupId, itemId, order, title);
        item.mSubMenu = new DummySubMenu(item);
        return item.mSubMenu;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(groupId, itemId, order, getText(titleRes));
    }

    /**
     * Not supported: the menu is never shown, so it offers no activities.
     */
    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
                                Intent intent, int flags, MenuItem[] outSpecificItems) {
        throw new UnsupportedOperationException("DummyMenu does not add intent options");
    }

    @Override
    public void removeItem(int id) {
        for (Iterator<Item> it = mItems.iterator(); it.hasNext(); ) {
            if (it.next().getItemId() == id) {
                it.remove();
                return;
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        for (Iterator<Item> it = mItems.iterator(); it.hasNext(); ) {
            if (it.next().getGroupId() == groupId) {
                it.remove();
            }
        }
    }

    @Override
    public void clear() {
        mItems.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (Item item : mItems) {
            if (item.getGroupId() == group) {
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (Item item : mItems) {
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (Item item : mItems) {
            if (item.getGroupId() == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        for (Item item : mItems) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches sub menus too.
     */
    @Override
    public MenuItem findItem(int id) {
        for (Item item : mItems) {
            if (item.getItemId() == id) {
                return item;
            }
            if (item.mSubMenu != null) {
                MenuItem found = item.mSubMenu.findItem(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return mItems.get(index);
    }

    @Override
    public void close() {
        // never shown, nothing to close
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Runs the click listener of the enabled item with the given id.
     */
    @Override
    public boolean performIdentifierAction(int id, int flags) {
        MenuItem found = findItem(id);
        if (!(found instanceof Item) || !found.isEnabled()) {
            return false;
        }
        Item item = (Item) found;
        return item.mClickListener != null && item.mClickListener.onMenuItemClick(item);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        // shortcuts are not handled
    }

    private static class DummySubMenu extends DummyMenu implements SubMenu {
        private final Item mItem;
        private CharSequence mHeaderTitle;
        private Drawable mHeaderIcon;
        private View mHeaderView;

        DummySubMenu(Item item) {
            mItem = item;
        }

        @Override
        public SubMenu setHeaderTitle(int titleRes) {
            return setHeaderTitle(getText(titleRes));
        }

        @Override
        public SubMenu setHeaderTitle(CharSequence title) {
            mHeaderTitle = title;
            return this;
        }

        @Override
        public SubMenu setHeaderIcon(int iconRes) {
            return setHeaderIcon(ScarpedApp.getInstance().getResources().getDrawable(iconRes));
        }

        @Override
        public SubMenu setHeaderIcon(Drawable icon) {
            mHeaderIcon = icon;
            return this;
        }

        @Override
        public SubMenu setHeaderView(View view) {
            mHeaderView = view;
            return this;
        }

        @Override
        public void clearHeader() {
            mHeaderTitle = null;
            mHeaderIcon = null;
            mHeaderView = null;
        }

        @Override
        public SubMenu setIcon(int iconRes) {
            mItem.setIcon(iconRes);
            return this;
        }

        @Override
        public SubMenu setIcon(Drawable icon) {
            mItem.setIcon(icon);
            return this;
        }

        @Override
        public MenuItem getItem() {
            return mItem;
        }
    }

    private static class Item implements MenuItem {
        private final int mGroupId;
        private final int mItemId;
        private final int mOrder;
        private CharSequence mTitle;
        private CharSequence mTitleCondensed;
        private Drawable mIcon;
        private Intent mIntent;
        private char mNumericShortcut;
        private char mAlphabeticShortcut;
        private boolean mCheckable;
        private boolean mChecked;
        private boolean mVisible = true;
        private boolean mEnabled = true;
        private DummySubMenu mSubMenu;
        private OnMenuItemClickListener mClickListener;
        private View mActionView;
        private ActionProvider mActionProvider;
        private OnActionExpandListener mActionExpandListener;
        private boolean mActionViewExpanded;

        Item(int groupId, int itemId, int order, CharSequence title) {
            mGroupId = groupId;
            mItemId = itemId;
            mOrder = order;
            mTitle = title;
        }

        @Override
        public int getItemId() {
            return mItemId;
        }

        @Override
        public int getGroupId() {
            return mGroupId;
        }

        @Override
        public int getOrder() {
            return mOrder;
        }

        @Override
        public MenuItem setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        @Override
        public MenuItem setTitle(int title) {
            return setTitle(getText(title));
        }

        @Override
        public CharSequence getTitle() {
            return mTitle;
        }

        @Override
        public MenuItem setTitleCondensed(CharSequence title) {
            mTitleCondensed = title;
            return this;
        }

        /**
         * Falls back to the title when no condensed title is set.
         */
        @Override
        public CharSequence getTitleCondensed() {
            return mTitleCondensed != null ? mTitleCondensed : mTitle;
        }

        @Override
        public MenuItem setIcon(Drawable icon) {
            mIcon = icon;
            return this;
        }

        @Override
        public MenuItem setIcon(int iconRes) {
            return setIcon(iconRes == 0 ? null : ScarpedApp.getInstance().getResources().getDrawable(iconRes));
        }

        @Override
        public Drawable getIcon() {
            return mIcon;
        }

        @Override
        public MenuItem setIntent(Intent intent) {
            mIntent = intent;
            return this;
        }

        @Override
        public Intent getIntent() {
            return mIntent;
        }

        @Override
        public MenuItem setShortcut(char numericChar, char alphaChar) {
            mNumericShortcut = numericChar;
            mAlphabeticShortcut = alphaChar;
            return this;
        }

        @Override
        public MenuItem setNumericShortcut(char numericChar) {
            mNumericShortcut = numericChar;
            return this;
        }

        @Override
        public char getNumericShortcut() {
            return mNumericShortcut;
        }

        @Override
        public MenuItem setAlphabeticShortcut(char alphaChar) {
            mAlphabeticShortcut = alphaChar;
            return this;
        }

        @Override
        public char getAlphabeticShortcut() {
            return mAlphabeticShortcut;
        }

        @Override
        public MenuItem setCheckable(boolean checkable) {
            mCheckable = checkable;
            return this;
        }

        @Override
        public boolean isCheckable() {
            return mCheckable;
        }

        @Override
        public MenuItem setChecked(boolean checked) {
            mChecked = checked;
            return this;
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public MenuItem setVisible(boolean visible) {
            mVisible = visible;
            return this;
        }

        @Override
        public boolean isVisible() {
            return mVisible;
        }

        @Override
        public MenuItem setEnabled(boolean enabled) {
            mEnabled = enabled;
            return this;
        }

        @Override
        public boolean isEnabled() {
            return mEnabled;
        }

        @Override
        public boolean hasSubMenu() {
            return mSubMenu != null;
        }

        @Override
        public SubMenu getSubMenu() {
            return mSubMenu;
        }

        @Override
        public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
            mClickListener = menuItemClickListener;
            return this;
        }

        /**
         * Items of this menu never belong to a context menu.
         */
        @Override
        public ContextMenu.ContextMenuInfo getMenuInfo() {
            return null;
        }

        @Override
        public void setShowAsAction(int actionEnum) {
            // never shown in an action bar
        }

        @Override
        public MenuItem setShowAsActionFlags(int actionEnum) {
            return this;
        }

        @Override
        public MenuItem setActionView(View view) {
            mActionView = view;
            return this;
        }

        /**
         * Not supported: the menu has no parent view to inflate the layout into.
         */
        @Override
        public MenuItem setActionView(int resId) {
            throw new UnsupportedOperationException("DummyMenu does not inflate action views");
        }

        @Override
        public View getActionView() {
            return mActionView;
        }

        @Override
        public MenuItem setActionProvider(ActionProvider actionProvider) {
            mActionProvider = actionProvider;
            return this;
        }

        @Override
        public ActionProvider getActionProvider() {
            return mActionProvider;
        }

        @Override
        public boolean expandActionView() {
            if (mActionView == null || mActionViewExpanded) {
                return false;
            }
            if (mActionExpandListener != null && !mActionExpandListener.onMenuItemActionExpand(this)) {
                return false;
            }
            mActionViewExpanded = true;
            return true;
        }

        @Override
        public boolean collapseActionView() {
            if (!mActionViewExpanded) {
                return false;
            }
            if (mActionExpandListener != null && !mActionExpandListener.onMenuItemActionCollapse(this)) {
                return false;
            }
            mActionViewExpanded = false;
            return true;
        }

        @Override
        public boolean isActionViewExpanded() {
            return mActionViewExpanded;
        }

        @Override
        public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
            mActionExpandListener = listener;
            return this;
        }
    }
}
