/*
 * Layout inflater that hands each inflate overload to a standard inflater for the same context,
 * then runs CommonUtils.translateTextViewsAndLoadImages over the result. from and cloneInContext
 * each build a new instance, so cloned inflaters keep the post-processing.
 */
package de.jalmetix.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

public class RMLayoutInflater extends LayoutInflater {

		protected final LayoutInflater layoutInflater;

		protected RMLayoutInflater(LayoutInflater original, Context newContext) {
			super(original, newContext);
			// Inflation goes through this delegate rather than through super.
			layoutInflater = LayoutInflater.from(newContext);
		}

		public static RMLayoutInflater from(Context context) {
			return new RMLayoutInflater(context);
		}

		@Override
		public LayoutInflater cloneInContext(Context newContext) {
			return RMLayoutInflater.from(newContext);
		}

		public RMLayoutInflater(Context context) {
			super(context);
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public View inflate(int resource, ViewGroup root) {
			// When a root is given, this overload returns the root itself, so the whole root is
			// processed, not just the new views.
			final View view = layoutInflater.inflate(resource, root);

			CommonUtils.translateTextViewsAndLoadImages(view);
			return view;
		}

		@Override
		public View inflate(XmlPullParser parser, ViewGroup root) {
			final View view = layoutInflater.inflate(parser, root);

			CommonUtils.translateTextViewsAndLoadImages(view);
			return view;
		}

		@Override
		public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
			final View view = layoutInflater.inflate(resource, root, attachToRoot);

			CommonUtils.translateTextViewsAndLoadImages(view);
			return view;
		}

		@Override
		public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
			final View view = layoutInflater.inflate(parser, root, attachToRoot);

			CommonUtils.translateTextViewsAndLoadImages(view);
			return view;
		}

}
