/*
 * Container fragment that inflates a layout with an fl container and fills it with the fragment
 * supplied by its FragmentRequester. In onAttach, the requester and the tooltip controller are
 * each looked up first on the host context and then on the parent fragment. hideToolTip forwards
 * to that controller.
 */
package de.jalmetix.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.jalmetix.interfaces.IToolTipController;
import de.jalmetix.package_placeholder.R;
import de.jalmetix.utils.RMLayoutInflater;

public class LayoutContainerFragment extends Fragment implements IToolTipController {
	FragmentRequester fragmentRequester;
	IToolTipController toolTipController;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = RMLayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_container_layout, container, false);
		// Relies on onAttach having already set fragmentRequester; the supplied fragment replaces
		// whatever is in the fl container.
		getChildFragmentManager().beginTransaction().replace(R.id.fl, fragmentRequester.getFragment()).commit();
		return v;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Throws a RuntimeException when neither the context nor the parent fragment implements
		// FragmentRequester.
		if (activity instanceof FragmentRequester)
			fragmentRequester = ((FragmentRequester) activity);
		else if (getParentFragment() instanceof FragmentRequester)
			fragmentRequester = ((FragmentRequester) getParentFragment());
		else
			throw new RuntimeException("Implement FragmentRequester: " + activity.getClass().getCanonicalName());

		// Uses the same lookup order, and throws in the same way, for IToolTipController.
		if (activity instanceof IToolTipController)
			toolTipController = ((IToolTipController) activity);
		else if (getParentFragment() instanceof IToolTipController)
			toolTipController = ((IToolTipController) getParentFragment());
		else
			throw new RuntimeException("Implement ToolTipController: " + activity.getClass().getCanonicalName());
	}

	@Override
	public void hideToolTip() {
		toolTipController.hideToolTip();
	}
}
