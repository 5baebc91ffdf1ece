/*
 * Keeps, for an expandable list, a flag for each group's expansion and the first visible group and
 * child, so they survive both an adapter swap and saving and restoring of instance state. Callers
 * are expected to call storeListExpansion before swapping adapters and restoreListExpansion
 * afterwards; setAdapter itself only decides whether the stored state stays valid, keeping it when
 * the new ShapeGroupAdapter reports the same shape class list and clearing it otherwise.
 * saveInstanceState and restoreInstanceState pack the same fields into a Parcelable and reapply
 * them. Group clicks are swallowed when the list has fewer than two groups or the group is an
 * empty string, and such groups are force-expanded on restore.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;

/**
 * Expandable list view that remembers expanded and collapsed groups, and the first visible entry
 * when it's adapter is replaced.
 * On replacement, this will only work for lists that contain ShapeGroup items.
 */
public class StateExpandableListView extends ExpandableListView {

    /* Tag for logging */
    private static final String TAG = StateExpandableListView.class.getCanonicalName();

    private static final String STATE_KEY_ADAPTER_SHAPE_CLASSES
            = "STATE" + StateExpandableListView.class.getName() + "ADAPTER_SHAPE_CLASSES";
    private static final String STATE_KEY_EXPANDED_GROUPS
            = "STATE" + StateExpandableListView.class.getName() + "EXPANDED_GROUPS";
    private static final String STATE_KEY_FIRST_VISIBLE_POSITION
            = "STATE" + StateExpandableListView.class.getName() + "FIRST_VISIBLE_POSITION";

    /* Shape classes stored from the last time setAdapter was called */
    private ArrayList<String> mShapeClasses;

    /* Expansion state for each group entry */
    private ArrayList<Boolean> mExpandedGroups;

    /* First visible position in the list */
    private int mFirstVisibleGroupPos;
    /**
     * Set to -1 when the first visible row is a group header, since the packed-position decoding
     * yields -1 for the child of a group row.
     */
    private int mFirstVisibleChildPos;

    public StateExpandableListView(Context context) {
        super(context);
        mExpandedGroups = new ArrayList<>();
        // -1 means no position is stored; restoreListExpansion then leaves the scroll position
        // alone.
        mFirstVisibleGroupPos = -1;
        mFirstVisibleChildPos = -1;
        mShapeClasses = new ArrayList<>();
        initialize();
    }

    public StateExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mExpandedGroups = new ArrayList<>();
        mFirstVisibleGroupPos = -1;
        mFirstVisibleChildPos = -1;
        mShapeClasses = new ArrayList<>();
        initialize();
    }

    public StateExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mExpandedGroups = new ArrayList<>();
        mFirstVisibleGroupPos = -1;
        mFirstVisibleChildPos = -1;
        mShapeClasses = new ArrayList<>();
        initialize();
    }

    public StateExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mExpandedGroups = new ArrayList<>();
        mFirstVisibleGroupPos = -1;
        mFirstVisibleChildPos = -1;
        mShapeClasses = new ArrayList<>();
        initialize();
    }

    /**
     * Sets ui defaults.
     */
    private void initialize() {
        /* Disable group clicks when there is only one group or the group title is empty. */
        setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean clickDisabled = false;
                ExpandableListAdapter adapter = parent.getExpandableListAdapter();
                if(adapter != null) {
                    // Returning true consumes the click so the group does not toggle; with a
                    // single group that group can never be collapsed by tapping.
                    if(adapter.getGroupCount() < 2) {
                        clickDisabled = true;
                    } else {
                        Object group = adapter.getGroup(groupPosition);
                        if(group instanceof String && ((String) group).isEmpty()) {
                            clickDisabled = true;
                        }
                    }
                }

                return clickDisabled;
            }
        });
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // A null adapter passes straight through, leaving stored expansion state and shape classes
        // untouched.
        if(adapter == null) {
            super.setAdapter(adapter);
            return;
        }

        // List equality is ordered, so going from classes ["A","B"] to ["B","A"] counts as a
        // change and drops the stored state.
        if(!(adapter instanceof ShapeGroupAdapter) ||
                !mShapeClasses.equals(((ShapeGroupAdapter) adapter).getShapeClasses())) {

            if(adapter instanceof ShapeGroupAdapter) {
                ArrayList<String> shapeClasses = ((ShapeGroupAdapter) adapter).getShapeClasses();
                // A placeholder adapter returns before any clearing or class update, so state
                // stored for the previous real adapter survives it.
                if(shapeClasses.size() == 1 &&
                        shapeClasses.get(0).equals("DUMMY")) {
                    // Dummy adapter, don't store state in this case
                    super.setAdapter(adapter);
                    return;
                }
            }
            // Shape classes changed, forget stored expansion states and start fresh
            mExpandedGroups.clear();
            mFirstVisibleGroupPos = -1;
            mFirstVisibleChildPos = -1;
        }

        super.setAdapter(adapter);
        // Update stored shape class tags
        ExpandableListAdapter currentAdapter = getExpandableListAdapter();
        // Adapters that are not ShapeGroupAdapter leave the class list empty, so the next
        // ShapeGroupAdapter with any classes is treated as a change.
        mShapeClasses.clear();
        if(currentAdapter instanceof ShapeGroupAdapter) {
            mShapeClasses = ((ShapeGroupAdapter) currentAdapter).getShapeClasses();
        }
        // With the global flag set, every group is expanded on each adapter change.
        if(Config.ALWAYS_EXPAND_ALL_GROUPS && currentAdapter != null) {
            for (int i = 0; i < currentAdapter.getGroupCount(); ++i) {
                expandGroup(i);
            }
        }
    }

    public void storeListExpansion() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if(adapter == null) {
            return;
        }

        // Store expanded groups
        long packedPositionFV = getExpandableListPosition(getFirstVisiblePosition());
        mFirstVisibleGroupPos = getPackedPositionGroup(packedPositionFV);
        mFirstVisibleChildPos = getPackedPositionChild(packedPositionFV);

        mExpandedGroups.clear();
        mExpandedGroups.ensureCapacity(adapter.getGroupCount());
        // One flag per group in group order; index i later restores group i.
        for(int groupPos = 0; groupPos < adapter.getGroupCount(); ++groupPos) {
            mExpandedGroups.add(isGroupExpanded(groupPos));
        }
    }

    public void restoreListExpansion() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if(adapter == null) {
            return;
        }
        // restore expanded groups
        for(int i = 0; i < adapter.getGroupCount(); ++i) {
            // Applies the same rule as the click listener: groups that cannot be toggled by
            // tapping are expanded first.
            if(adapter.getGroupCount() < 2) {
                expandGroup(i);
            } else {
                Object group = adapter.getGroup(i);
                if(group instanceof String && ((String) group).isEmpty()) {
                    expandGroup(i);
                }
            }
        }
        // Stored flags then override by index, only for indices both lists share; e.g. flags
        // [true,false] with three groups expand group 0, collapse group 1 and leave group 2 as set
        // above.
        for(int i = 0; i < mExpandedGroups.size() && i < adapter.getGroupCount(); ++i) {
            if(mExpandedGroups.get(i)) {
                expandGroup(i);
            } else {
                collapseGroup(i);
            }
        }

        // restore first visible entry
        if(mFirstVisibleGroupPos >= 0 && mFirstVisibleGroupPos < adapter.getGroupCount()) {
            if(mFirstVisibleChildPos >= 0 && mFirstVisibleChildPos < adapter.getChildrenCount
                    (mFirstVisibleGroupPos)) {
                // The final argument expands the group if needed so the child can be selected.
                setSelectedChild(mFirstVisibleGroupPos, mFirstVisibleChildPos, true);
            } else {
                setSelectedGroup(mFirstVisibleGroupPos);
            }
        }
    }

    /**
     * Saves the list state including expanded groups and the first visible entry.
     * Returns null when the list has no child views.
     */
    public Parcelable saveInstanceState() {
        // Returns null without storing anything when no rows are laid out.
        if(getChildCount() == 0) {
            return null;
        }

        // Refreshes the fields from the live list so the saved state matches what is on screen.
        storeListExpansion();
        return new SaveInstanceState(super.onSaveInstanceState(), mShapeClasses, mExpandedGroups,
                mFirstVisibleGroupPos, mFirstVisibleChildPos);
    }

    /**
     * Null is ignored; a state this class did not write goes to the superclass only, without
     * touching the stored fields.
     */
    public void restoreInstanceState(Parcelable state) {
        if(state == null) {
            return;
        }
        if(!(state instanceof SaveInstanceState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SaveInstanceState myState = (SaveInstanceState) state;
        // The superclass state is applied before the fields are replaced and reapplied; with no
        // adapter set, the reapply step returns immediately.
        super.onRestoreInstanceState(myState.getSuperState());
        mShapeClasses = myState.shapeClasses;
        mExpandedGroups = myState.expandedGroups;
        mFirstVisibleGroupPos = myState.firstVisibleGroupPos;
        mFirstVisibleChildPos = myState.firstVisibleChildPos;
        restoreListExpansion();
    }

    static class SaveInstanceState extends BaseSavedState {

        ArrayList<String> shapeClasses;
        ArrayList<Boolean> expandedGroups;
        int firstVisibleGroupPos, firstVisibleChildPos;

        /**
         * Fields are read in the same order writeToParcel writes them, which the parcel format
         * requires.
         */
        private SaveInstanceState(Parcel in) {
            super(in);
            shapeClasses = new ArrayList<>();
            expandedGroups = new ArrayList<>();
            in.readList(shapeClasses, String.class.getClassLoader());
            in.readList(expandedGroups, Boolean.class.getClassLoader());
            firstVisibleGroupPos = in.readInt();
            firstVisibleChildPos = in.readInt();
        }

        SaveInstanceState(Parcelable superState, ArrayList<String> shapeClasses,
                          ArrayList<Boolean> expandedGroups, int firstVisibleGroupPos,
                          int firstVisibleChildPos) {
            super(superState);
            this.shapeClasses = shapeClasses;
            this.expandedGroups = expandedGroups;
            this.firstVisibleGroupPos = firstVisibleGroupPos;
            this.firstVisibleChildPos = firstVisibleChildPos;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeList(shapeClasses);
            out.writeList(expandedGroups);
            out.writeInt(firstVisibleGroupPos);
            out.writeInt(firstVisibleChildPos);
        }

        /**
         * The class loader argument is ignored; both creation paths go through the parcel
         * constructor.
         */
        public static final Creator<SaveInstanceState> CREATOR = new ClassLoaderCreator<SaveInstanceState>() {

            @Override
            public SaveInstanceState createFromParcel(Parcel in, ClassLoader loader) {
                return new SaveInstanceState(in);
            }

            @Override
            public SaveInstanceState createFromParcel(Parcel in) {
                return createFromParcel(in, null);
            }

            @Override
            public SaveInstanceState[] newArray(int size) {
                return new SaveInstanceState[size];
            }
        };

    }
}
