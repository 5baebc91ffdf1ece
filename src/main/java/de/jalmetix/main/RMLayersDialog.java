/*
 * Shows a layer list panel inside the activity's layer frame or overlay frame, backed by a
 * LayerListAdapter bound to the GLView set beforehand. show inflates and wires the panel, and
 * tapping a row passes its position to the adapter. The close button removes the panel and, if the
 * activity has a public onLayersClose() method, calls it by reflection.
 */
package de.jalmetix.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.GLView;
import de.jalmetix.utils.LayerListAdapter;
import de.jalmetix.utils.RMLayoutInflater;

import java.lang.reflect.InvocationTargetException;

public class RMLayersDialog implements View.OnClickListener
{
	private View    buttonClose;
	private ViewGroup frame;
	private LayerListAdapter adapter;
	private ListView   list;
	private GLView     glView;
	private Activity   mActivity;
	private RMLayoutInflater inflater;
	
	/**
	 * Must be called before show, since show passes glView to the adapter it creates.
	 */
	public void setGLView(GLView glView) {
		this.glView = glView;
	}

    public void show(Activity activity) {
    	mActivity = activity;
		inflater = RMLayoutInflater.from(activity);
		frame = (ViewGroup)activity.findViewById(R.id.grpShapeLayers);
		if (frame == null)
			frame = (ViewGroup)activity.findViewById(R.id.overlay_frame);
		
		// With neither frame in the layout, show returns without showing anything and leaves every
		// listener unset.
		if (frame == null)
			return;
		
        frame.setVisibility(View.VISIBLE);
        // With attachToRoot true, inflate returns the frame itself, so the lookups below use
        // the newly added panel, the frame's last child.
        View root = inflater.inflate(R.layout.rm_shape_layers, frame, true);
        root = frame.getChildAt(frame.getChildCount() - 1);
        // Consumes taps on the panel background so they do not reach views beneath the overlay.
        root.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// eat click
			}
		});
        adapter = new LayerListAdapter(activity, R.layout.list_item_shape_layer, glView);
        list = (ListView)root.findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.clickItem(position);
			}
		});
        buttonClose = root.findViewById(R.id.ButtonClose);
        if (buttonClose != null) {
        	buttonClose.setOnClickListener(this);
        }
    }

	public void actionClose(View v)
	{
        // Removes the frame's last child, which is the panel only if nothing was added to the
        // frame after show.
        frame.removeViewAt(frame.getChildCount()-1);
        try {
    	    // An activity without a public no-argument onLayersClose is skipped silently, and
    	    // exceptions thrown inside that method are swallowed.
    	    mActivity.getClass().getMethod("onLayersClose", (Class[])null).invoke(mActivity, (Object[])null);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        	e.printStackTrace();
        } catch (InvocationTargetException e) {
        } catch (SecurityException e) {
        }
	}

	@Override
	public void onClick(View v) {
		if (v == buttonClose)
			actionClose(v);
	}
}
