/*
 * Shows billing products as list rows with title, price, description, purchase state and a price
 * per day, plus a subscribe button that starts a purchase through the shared RMBillingManager.
 * getView inflates a new row for every call and wraps it in a ViewHolder, which looks up the child
 * views and the purchase state once and then is filled by getView. The price per day comes from
 * the product's raw JSON, divided by a day count derived from the SKU suffix.
 */
package de.jalmetix.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import de.jalmetix.package_placeholder.R;

import java.util.Currency;

import org.json.JSONObject;

public class RMPurchaseableAdapter extends ArrayAdapter<SkuDetails> {

	/**
	 * For this SKU the description comes from a translation key instead of the store text.
	 */
	final static String SKU_PRO = "de.jalmetix.everest.offline_1m";

	protected static final RMBillingManager billingManager = RMBillingManager.getInstance();

	private RMLayoutInflater mInflater;
	private final Activity activity;

	public RMPurchaseableAdapter(Activity context) {
		super(context, 0);
		activity = context;
		mInflater = RMLayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final SkuDetails skudetails = getItem(position);
		if (skudetails == null)
			return null;

		// convertView is not reused; every call inflates a new row.
		View rowView = mInflater.inflate(R.layout.rm_purchaseable_row, null);
		ViewHolder holder = new ViewHolder(activity, rowView, skudetails);
		rowView.setTag(holder);

		// Store SKU
		holder.setSKU(skudetails.getSku());
		// Set title
		holder.setTitle(skudetails.getTitle());
		// Set price
		String priceS = skudetails.getPrice();
		holder.setPrice(priceS);

		// getSKU returns the value stored by setSKU just above, so this comparison depends on that
		// call order.
		if (holder.getSKU().equals(SKU_PRO)) {
			holder.setDescription(CommonUtils.translateString("purchase_pro_description_text"));
		} else {
			holder.setDescription(skudetails.getDescription());
		}
		holder.setBought(holder.isPurchased);

		String[] priceSP = priceS.split("\\s+");

		try { // Set price per day
			// Price and currency are read from the raw JSON rather than from the formatted price
			// string.
			JSONObject json = new JSONObject(skudetails.getOriginalJson());
			Currency currency = Currency.getInstance(json.getString("price_currency_code"));
			String sign = currency.getSymbol();
			// Micros are millionths of the currency unit, so 4990000 becomes 4.99.
			double value = json.getLong("price_amount_micros") * 0.000001d;
			float perDay = Double.valueOf(value).floatValue() / Utils.convertSKUSuffixToDays(holder.getSKUSuffix());
			// If anything above throws, such as a missing JSON field or an unknown currency code,
			// the per-day text is left as it is in the layout.
			holder.setPricePerDay(perDay, sign);
		} catch (Exception ex) {
			// do nothing if exception is thrown here...because we will not display
			// the price per day
		}

		return rowView;
	}

	private static class ViewHolder {

		private final SkuDetails skudetails;

		private boolean isPurchased = false;

		private String SKU;
		private String SKU_suffix;

		private ViewGroup mRow;
		private final TextView mTitle;
		private final TextView mPrice;
		private final TextView mDescription;
		private final CheckBox mBought;
		private final TextView mPricePerDay;
		private final TextView mBtnSubscribe;
		private final Activity activity;

		public ViewHolder(final Activity activity, View row, final SkuDetails details) {
			mRow = (ViewGroup) row;
			this.activity = activity;
			this.skudetails = details;
			mTitle = (TextView) mRow.findViewById(R.id.purchaseTitle);
			mPrice = (TextView) mRow.findViewById(R.id.purchasePrice);
			mDescription = (TextView) mRow.findViewById(R.id.purchaseDescription);
			mBought = (CheckBox) mRow.findViewById(R.id.purchaseBought);
			mPricePerDay = (TextView) mRow.findViewById(R.id.tvPricePerDay);
			mBtnSubscribe = (TextView) mRow.findViewById(R.id.btnPurchase);

			// The purchase state is read once when the row is built; the click handler uses this
			// stored value.
			isPurchased = billingManager.isSkuPurchased(details.getSku());
			if (mBtnSubscribe != null) {
				mBtnSubscribe.setText(CommonUtils.translateString(isPurchased ? "label_subscribed" : "Subscribe"));
				mBtnSubscribe.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(isPurchased ? R.color.green_dark : R.color.green_light)));
				mBtnSubscribe.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicks on a product that is already purchased do nothing.
						if (isPurchased == false) {
							billingManager.purchaseProduct(activity, details);
						}
					}
				});
			}
		}

		public void setSKU(String SKU) { // stores the SKU and its suffix without app-prefix
			this.SKU = SKU;
			// "de.jalmetix.consumable_subscription_1m_x" yields "1m". Non-subscription suffixes
			// are kept whole, as are SKUs without this prefix.
			SKU_suffix = SKU.replace("de.jalmetix.consumable_", "");
			// SKU_PRO has no "de.jalmetix.consumable_" prefix, so its suffix stays the whole SKU;
			// "de.jalmetix.consumable_subscription_1m" has no underscore after "1m" and also gives
			// "1m".
			if (SKU_suffix.startsWith("subscription_")) {
				SKU_suffix = SKU_suffix.replace("subscription_", "");
				// cut off everything from the first underscore on
				int ind = SKU_suffix.indexOf('_');
				if (ind >= 0)
					SKU_suffix = SKU_suffix.substring(0, ind);
			}
		}

		public String getSKU() {
			return SKU;
		}

		public String getSKUSuffix() {
			return SKU_suffix;
		}

		public void setTitle(String text) {
			if (mTitle != null)
				mTitle.setText(text.replaceFirst("\\s\\(.*\\)", ""));
		}

		public void setPrice(String text) {
			if (mPrice != null)
				mPrice.setText(text);
		}

		public void setPricePerDay(float val, String sign) {
			if (mPricePerDay != null) {
				String format = CommonUtils.translateString("format_price_per_day");
				// The format gets the per-day value first and the currency sign second, so the
				// translated format string must use them in that order.
				mPricePerDay.setText(String.format(format, val, sign));
			}
		}

		public void setDescription(String text) {
			if (mDescription != null)
				mDescription.setText(text);
		}

		public void setBought(Boolean b) {
			// The Boolean is unboxed by setChecked.
			if (mBought != null)
				mBought.setChecked(b);
		}
	}
}
