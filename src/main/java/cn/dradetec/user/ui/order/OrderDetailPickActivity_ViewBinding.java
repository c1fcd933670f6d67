/*
 * Finds each view the order detail pick screen needs in the source by resource id and stores it in
 * the activity's fields. It also routes clicks on ten views to the activity's single onViewClicked
 * method through debouncing listeners. The constructor does all the binding at once. unbind undoes
 * it by clearing each field, removing the listeners and dropping the target, and it may run only
 * once per binding.
 */
package cn.dradetec.user.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

/**
 * Generic over T so that a subclass of the activity can be bound by this same class.
 */
public class OrderDetailPickActivity_ViewBinding<T extends OrderDetailPickActivity> implements Unbinder {
	/**
	 * Set to null by unbind and used as the marker that the bindings are gone.
	 */
	protected T target;

	/**
	 * These slots keep each clickable view so unbind can detach its listener, even when the target
	 * has no field for that view.
	 */
	private View tvOrderBtnRightOneView;
	private View tvOrderBtnRightTwoView;
	private View tvOrderBtnRightThirdView;
	private View tvOrderBtnConfirmView;
	private View imgPickupPhotosView;
	private View imgServedPhotosView;
	private View imgBackView;
	private View llCallStoreView;
	private View tvCopyView;
	/**
	 * Back, call store, copy and copy express number have no field on the target, so only these
	 * slots refer to them.
	 */
	private View tvCopyExpressNumberView;

	/**
	 * Every lookup is required: Butter Knife throws if the id is missing from the source, and the
	 * quoted "who" text names the field or method in that error. target is final because the
	 * anonymous listeners below capture it.
	 */
	public OrderDetailPickActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		// Plain findRequiredView does no class check, unlike the findRequiredViewAsType lookups,
		// which cast to the given class and fail on a mismatch.
		target.tl_title = finder.findRequiredView(source, R.id.tl_title, "field 'tl_title'");
		target.tv_title = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.sv_content = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
		target.iv_status = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
		target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
		target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
		target.tv_completed = finder.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TextView.class);
		target.tv_line1_bold = finder.findRequiredViewAsType(source, R.id.tv_line1_bold, "field 'tv_line1_bold'", TextView.class);
		target.tv_line2 = finder.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line2'", TextView.class);
		target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
		target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
		target.tv_remark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
		target.tv_total_price = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
		target.tv_delivery_cost_value = finder.findRequiredViewAsType(source, R.id.tv_delivery_cost_value, "field 'tv_delivery_cost_value'", TextView.class);
		target.tv_red_packet_discounts_value = finder.findRequiredViewAsType(source, R.id.tv_red_packet_discounts_value, "field 'tv_red_packet_discounts_value'", TextView.class);
		target.ll_rebate = finder.findRequiredView(source, R.id.ll_rebate, "field 'll_rebate'");
		target.tv_rebate_price_value = finder.findRequiredViewAsType(source, R.id.tv_rebate_price_value, "field 'tv_rebate_price_value'", TextView.class);
		target.tvActualAmountPaid = finder.findRequiredViewAsType(source, R.id.tv_actual_amount_paid, "field 'tvActualAmountPaid'", TextView.class);
		target.tv_refunded = finder.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tv_refunded'", TextView.class);
		// Views that are both a field and a click target are found once, then cast for the field
		// and kept in their slot before the listener is set. The error text therefore names both
		// the field and the method.
		View view = finder.findRequiredView(source, R.id.tv_order_btn_right_one, "field 'tv_order_btn_right_one' and method 'onViewClicked'");
		target.tv_order_btn_right_one = finder.castView(view, R.id.tv_order_btn_right_one, "field 'tv_order_btn_right_one'", TextView.class);
		tvOrderBtnRightOneView = view;
		// A Butter Knife debouncing listener ignores a click that arrives before an earlier one
		// has been handled, so a quick double tap runs onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			// Every click handler forwards the clicked view, so onViewClicked has to tell the
			// buttons apart by that view, for example by its id.
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		// The local view variable is reused for each clickable view; its slot field holds the
		// reference after the variable moves on.
		view = finder.findRequiredView(source, R.id.tv_order_btn_right_two, "field 'tv_order_btn_right_two' and method 'onViewClicked'");
		target.tv_order_btn_right_two = finder.castView(view, R.id.tv_order_btn_right_two, "field 'tv_order_btn_right_two'", TextView.class);
		tvOrderBtnRightTwoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		view = finder.findRequiredView(source, R.id.tv_order_btn_right_third, "field 'tv_order_btn_right_third' and method 'onViewClicked'");
		target.tv_order_btn_right_third = finder.castView(view, R.id.tv_order_btn_right_third, "field 'tv_order_btn_right_third'", TextView.class);
		tvOrderBtnRightThirdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		view = finder.findRequiredView(source, R.id.tv_order_btn_confirm, "field 'tv_order_btn_confirm' and method 'onViewClicked'");
		target.tv_order_btn_confirm = finder.castView(view, R.id.tv_order_btn_confirm, "field 'tv_order_btn_confirm'", TextView.class);
		tvOrderBtnConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		// These delivery, order and express detail views are display-only and get no listener.
		target.tv_delivery_time = finder.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
		target.tv_delivery_time_value = finder.findRequiredViewAsType(source, R.id.tv_delivery_time_value, "field 'tv_delivery_time_value'", TextView.class);
		target.tvOrderNumberValue = finder.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumberValue'", TextView.class);
		target.tv_payment_method_value = finder.findRequiredViewAsType(source, R.id.tv_payment_method_value, "field 'tv_payment_method_value'", TextView.class);
		target.tv_order_time_value = finder.findRequiredViewAsType(source, R.id.tv_order_time_value, "field 'tv_order_time_value'", TextView.class);
		// The ll_ containers are fetched untyped like tl_title, so only their presence is checked.
		target.ll_pick_or_delivery_time = finder.findRequiredView(source, R.id.ll_pick_or_delivery_time, "field 'll_pick_or_delivery_time'");
		target.ll_express_no = finder.findRequiredView(source, R.id.ll_express_no, "field 'll_express_no'");
		target.ll_express_company = finder.findRequiredView(source, R.id.ll_express_company, "field 'll_express_company'");
		target.tv_express_number_value = finder.findRequiredViewAsType(source, R.id.tv_express_number_value, "field 'tv_express_number_value'", TextView.class);
		target.tv_express_company = finder.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
		// Both photo images are stored on the target and also handle clicks.
		view = finder.findRequiredView(source, R.id.img_pickup_photos, "field 'imgPickupPhotos' and method 'onViewClicked'");
		target.imgPickupPhotos = finder.castView(view, R.id.img_pickup_photos, "field 'imgPickupPhotos'", ImageView.class);
		imgPickupPhotosView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		view = finder.findRequiredView(source, R.id.img_served_photos, "field 'imgServedPhotos' and method 'onViewClicked'");
		target.imgServedPhotos = finder.castView(view, R.id.img_served_photos, "field 'imgServedPhotos'", ImageView.class);
		imgServedPhotosView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		// These picture and QR views are checked as ConstraintLayout, ImageView or TextView, so
		// changing their types in the layout breaks this lookup.
		target.cl_picture = finder.findRequiredViewAsType(source, R.id.cl_picture, "field 'cl_picture'", ConstraintLayout.class);
		target.llQrCode = finder.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", ConstraintLayout.class);
		target.tvQr = finder.findRequiredViewAsType(source, R.id.tv_qr, "field 'tvQr'", TextView.class);
		target.tvQrStatus = finder.findRequiredViewAsType(source, R.id.tv_qr_status, "field 'tvQrStatus'", TextView.class);
		target.ivQrCode = finder.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
		// Click-only views: the error text names just the method, since no field on the target
		// receives them.
		view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
		imgBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		view = finder.findRequiredView(source, R.id.ll_call_store, "method 'onViewClicked'");
		llCallStoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		view = finder.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
		tvCopyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
		// This is the last click binding; unbind detaches all ten listeners in the same grouping.
		view = finder.findRequiredView(source, R.id.tv_copy_express_number, "method 'onViewClicked'");
		tvCopyExpressNumberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onViewClicked(p0); }
		});
	}

	@Override
	public void unbind() {
		// A local copy lets the fields be cleared through it while this.target stays set until the
		// end.
		T target = this.target;
		// A second unbind call lands here, because the final step below clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing each field drops the activity's references to the view tree, so later code in
		// the activity sees null instead of views from a layout that is gone.
		target.tl_title = null;
		target.tv_title = null;
		target.sv_content = null;
		target.iv_status = null;
		target.tv_status = null;
		target.tv_tips = null;
		target.tv_completed = null;
		target.tv_line1_bold = null;
		target.tv_line2 = null;
		target.tvStoreName = null;
		target.recycler_view = null;
		target.tv_remark = null;
		target.tv_total_price = null;
		target.tv_delivery_cost_value = null;
		target.tv_red_packet_discounts_value = null;
		target.ll_rebate = null;
		target.tv_rebate_price_value = null;
		target.tvActualAmountPaid = null;
		target.tv_refunded = null;
		target.tv_order_btn_right_one = null;
		target.tv_order_btn_right_two = null;
		target.tv_order_btn_right_third = null;
		target.tv_order_btn_confirm = null;
		target.tv_delivery_time = null;
		target.tv_delivery_time_value = null;
		target.tvOrderNumberValue = null;
		target.tv_payment_method_value = null;
		target.tv_order_time_value = null;
		target.ll_pick_or_delivery_time = null;
		target.ll_express_no = null;
		target.ll_express_company = null;
		target.tv_express_number_value = null;
		target.tv_express_company = null;
		target.imgPickupPhotos = null;
		target.imgServedPhotos = null;
		target.cl_picture = null;
		target.llQrCode = null;
		target.tvQr = null;
		target.tvQrStatus = null;
		target.ivQrCode = null;

		// Each listener is removed before its slot is cleared. The anonymous listeners capture
		// target, so a view that outlives the binding would otherwise still call into the
		// activity.
		tvOrderBtnRightOneView.setOnClickListener(null);
		tvOrderBtnRightOneView = null;
		tvOrderBtnRightTwoView.setOnClickListener(null);
		tvOrderBtnRightTwoView = null;
		tvOrderBtnRightThirdView.setOnClickListener(null);
		tvOrderBtnRightThirdView = null;
		tvOrderBtnConfirmView.setOnClickListener(null);
		tvOrderBtnConfirmView = null;
		imgPickupPhotosView.setOnClickListener(null);
		imgPickupPhotosView = null;
		imgServedPhotosView.setOnClickListener(null);
		imgServedPhotosView = null;
		imgBackView.setOnClickListener(null);
		imgBackView = null;
		llCallStoreView.setOnClickListener(null);
		llCallStoreView = null;
		tvCopyView.setOnClickListener(null);
		tvCopyView = null;
		tvCopyExpressNumberView.setOnClickListener(null);
		tvCopyExpressNumberView = null;

		// Done last so that a partial failure above leaves target set, and only a finished unbind
		// makes the next call throw.
		this.target = null;
	}
}
