package de.jalmetix.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.jalmetix.package_placeholder.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class RMHintsDialogFragment extends Fragment {

	/**
	 * The hint index.
	 */
	private int mHintIndex;

	public void setHintIndex(int hintIndex) {
		mHintIndex = hintIndex;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the hint layout
		View view = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.hints_dialog_fragment,
				container, false);
		// Inflated through RMLayoutInflater so texts are translated and images loaded. The view is
		// not attached here.
		return view;
	}
}
