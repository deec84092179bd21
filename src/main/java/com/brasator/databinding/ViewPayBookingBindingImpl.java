/*
 * Binds a BookingViewModel to the pay-booking layout. It writes four observable values into views
 * and copies edits of the license-plate field back into the model. Each of the model's four
 * ObservableFields is registered under a local slot 0–3, and a change on any of them sets one bit
 * in mDirtyFlags. Swapping the model sets bit 4, and a full invalidation sets bit 5.
 * executeBindings takes and clears the bits under the object's lock, then re-reads and
 * re-registers only the fields whose masks match and pushes the results into the text views. The
 * license-plate listener runs the other way, from the view's text into the model.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

/**
 * Only the license plate, the from and until duration fields and the parking type label get values
 * from the model here; every other view is just handed to the superclass constructor.
 */
public class ViewPayBookingBindingImpl extends ViewPayBookingBinding  {

    /**
     * Stays null, so mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 through 33 of the bindings array. Slots 0 to 4 are not in this
        // table; they hold the root and the four views whose tags the constructor clears. Together
        // these make the 34 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_common_info_section, 5);
        sViewsWithIds.put(R.id.view_pay_booking_til_license_plate, 6);
        sViewsWithIds.put(R.id.booking_duration_filter, 7);
        sViewsWithIds.put(R.id.parking_duration_label, 8);
        sViewsWithIds.put(R.id.view_pay_booking_til_duration_from, 9);
        sViewsWithIds.put(R.id.view_pay_booking_til_duration_until, 10);
        sViewsWithIds.put(R.id.booking_details, 11);
        sViewsWithIds.put(R.id.zone_number, 12);
        sViewsWithIds.put(R.id.amount_placeholder, 13);
        sViewsWithIds.put(R.id.amount_due_label, 14);
        sViewsWithIds.put(R.id.amount_due, 15);
        sViewsWithIds.put(R.id.discount_code_button, 16);
        sViewsWithIds.put(R.id.booking_success_message, 17);
        sViewsWithIds.put(R.id.thank_you_message, 18);
        sViewsWithIds.put(R.id.payment_completed_message, 19);
        sViewsWithIds.put(R.id.payment_notice_message, 20);
        sViewsWithIds.put(R.id.booking_edit_section, 21);
        sViewsWithIds.put(R.id.time_remaining_message, 22);
        sViewsWithIds.put(R.id.time_remaining_number, 23);
        sViewsWithIds.put(R.id.expiration_notice_message, 24);
        sViewsWithIds.put(R.id.pay_button_placeholder, 25);
        sViewsWithIds.put(R.id.view_pay_booking_btn, 26);
        sViewsWithIds.put(R.id.credit_card_info, 27);
        sViewsWithIds.put(R.id.change_credit_card, 28);
        sViewsWithIds.put(R.id.ok_button_placeholder, 29);
        sViewsWithIds.put(R.id.view_ok_booking_btn, 30);
        sViewsWithIds.put(R.id.extend_buttons_placeholder, 31);
        sViewsWithIds.put(R.id.extend_booking_btn, 32);
        sViewsWithIds.put(R.id.leave_booking_btn, 33);
    }
    /**
     * Root LinearLayout taken from slot 0; in this class it is used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener viewPayBookingEtLicensePlateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the license-plate text changes, once executeBindings has installed it through
        // setTextWatcher. It reads the EditText's current text as a String and stores it in
        // viewModel.licensePlate.
        @Override
        public void onChange() {
            // Inverse of viewModel.licensePlate.get()
            //         is viewModel.licensePlate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(viewPayBookingEtLicensePlate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brasator.model.BookingViewModel viewModel = mBookingViewModel;
            // viewModel.licensePlate
            androidx.databinding.ObservableField<java.lang.String> viewModelLicensePlate = null;


            // With no model bound, the typed text is discarded and nothing else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelLicensePlate = viewModel.getLicensePlate();

                // The same boolean is reused for the field check, so a model whose licensePlate is
                // null also drops the edit.
                viewModelJavaLangObjectNull = (viewModelLicensePlate) != (null);
                if (viewModelJavaLangObjectNull) {




                    // When the value differs, setting the field notifies its listeners. Through
                    // slot 0 these reach onChangeBookingViewModelLicensePlate and mark bit 0x1, so
                    // the next executeBindings writes the value back into the same EditText.
                    viewModelLicensePlate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 34-slot array of views, which the private
     * constructor unpacks.
     */
    public ViewPayBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ViewPayBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one for each slot used with updateRegistration. The
        // casts pick views by slot number, so the id table and these indices must stay in step.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.brasator.custom.BookingDurationFilterView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.Button) bindings[32]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.FrameLayout) bindings[29]
            , (com.brasator.custom.ParkingCommonInfoSection) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[26]
            , (com.brasator.custom.text.CustomEditText) bindings[3]
            , (com.brasator.custom.text.CustomEditText) bindings[4]
            , (com.brasator.custom.text.CustomEditText) bindings[2]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[9]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[10]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Each view found through its binding tag has that tag cleared once it is stored. The root
        // instead gets the binding itself through setRootTag, so the binding can be found from the
        // view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingTypeLabel.setTag(null);
        this.viewPayBookingEtDurationFrom.setTag(null);
        this.viewPayBookingEtDurationUntil.setTag(null);
        this.viewPayBookingEtLicensePlate.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 and schedules the first executeBindings, which fills all four values and
        // installs the text watcher.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with just 0x20. Every mask tested in executeBindings includes
     * 0x20, so the next pass refreshes all four values and also re-installs the license-plate
     * watcher, which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true from any change until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, which it routes to setBookingViewModel. Any other id leaves the
     * binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBookingViewModel((com.brasator.model.BookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without taking the lock, then marks bit 0x10. That bit falls in all four
     * field masks, so the next pass re-reads every field from the new model and moves each
     * registration onto it. A null model makes every bound text null.
     */
    @Override
    public void setBookingViewModel(@Nullable com.brasator.model.BookingViewModel BookingViewModel) {
        this.mBookingViewModel = BookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 3 changed before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is the license
     * plate, 1 the to-date, 2 the from-date and 3 the parking info. A true result makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingViewModelLicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBookingViewModelFormattedToDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBookingViewModelFormattedFromDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBookingViewModelParkingShortInfo((androidx.databinding.ObservableField<com.brasator.api.response.ParkingShortInfoResponse>) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notification an ObservableField sends from set, marks bit
     * 0x1. Any other property id is ignored and returns false.
     */
    private boolean onChangeBookingViewModelLicensePlate(androidx.databinding.ObservableField<java.lang.String> BookingViewModelLicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the license-plate handler, marking bit 0x2 for the to-date field.
     */
    private boolean onChangeBookingViewModelFormattedToDateTime(androidx.databinding.ObservableField<java.lang.String> BookingViewModelFormattedToDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for the from-date field.
     */
    private boolean onChangeBookingViewModelFormattedFromDateTime(androidx.databinding.ObservableField<java.lang.String> BookingViewModelFormattedFromDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 for the parking-info field.
     */
    private boolean onChangeBookingViewModelParkingShortInfo(androidx.databinding.ObservableField<com.brasator.api.response.ParkingShortInfoResponse> BookingViewModelParkingShortInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is read only when its mask hits, and each view write below uses the same mask, so
     * a local left null by a skipped read is never written to a view. Example: a license-plate
     * edit sets only 0x1. That matches 0x31 but not 0x32, 0x34 or 0x38, so only the plate EditText
     * is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock before any work. A change raised while the
        // views are being written therefore sets fresh bits and asks for another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringParkingShortInfoGetParkingTypeLabel = null;
        java.lang.String bookingViewModelFormattedToDateTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> bookingViewModelFormattedToDateTime = null;
        java.lang.String bookingViewModelFormattedFromDateTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> bookingViewModelLicensePlate = null;
        androidx.databinding.ObservableField<com.brasator.api.response.ParkingShortInfoResponse> bookingViewModelParkingShortInfo = null;
        java.lang.String bookingViewModelLicensePlateGet = null;
        androidx.databinding.ObservableField<java.lang.String> bookingViewModelFormattedFromDateTime = null;
        com.brasator.model.BookingViewModel bookingViewModel = mBookingViewModel;
        com.brasator.api.response.ParkingShortInfoResponse bookingViewModelParkingShortInfoGet = null;

        // 0x3f covers bits 0 to 5, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 0, 4 and 5: the plate field changed, the model was swapped, or
            // everything was invalidated.
            if (((dirtyFlags & 0x31L) != 0)) {

                    // read booking_view_model.licensePlate
                    bookingViewModelLicensePlate = null;
                if (bookingViewModel != null) {
                    // read booking_view_model.licensePlate
                    bookingViewModelLicensePlate = bookingViewModel.getLicensePlate();
                }
                // Registering on every pass moves slot 0's listener onto whichever ObservableField
                // the current model returns; with no model, null is passed for the slot.
                updateRegistration(0, bookingViewModelLicensePlate);


                // A missing field leaves the text null, and that null is written to the EditText
                // below.
                if (bookingViewModelLicensePlate != null) {
                    // read booking_view_model.licensePlate.get()
                    bookingViewModelLicensePlateGet = bookingViewModelLicensePlate.get();
                }
            }
            // 0x32 is bits 1, 4 and 5, for the to-date field; registration uses slot 1.
            if (((dirtyFlags & 0x32L) != 0)) {

                    // read booking_view_model.formattedToDateTime
                    bookingViewModelFormattedToDateTime = null;
                if (bookingViewModel != null) {
                    // read booking_view_model.formattedToDateTime
                    bookingViewModelFormattedToDateTime = bookingViewModel.getFormattedToDateTime();
                }
                updateRegistration(1, bookingViewModelFormattedToDateTime);


                if (bookingViewModelFormattedToDateTime != null) {
                    // read booking_view_model.formattedToDateTime.get()
                    bookingViewModelFormattedToDateTimeGet = bookingViewModelFormattedToDateTime.get();
                }
            }
            // 0x34 is bits 2, 4 and 5, for the from-date field; registration uses slot 2.
            if (((dirtyFlags & 0x34L) != 0)) {

                    // read booking_view_model.formattedFromDateTime
                    bookingViewModelFormattedFromDateTime = null;
                if (bookingViewModel != null) {
                    // read booking_view_model.formattedFromDateTime
                    bookingViewModelFormattedFromDateTime = bookingViewModel.getFormattedFromDateTime();
                }
                updateRegistration(2, bookingViewModelFormattedFromDateTime);


                if (bookingViewModelFormattedFromDateTime != null) {
                    // read booking_view_model.formattedFromDateTime.get()
                    bookingViewModelFormattedFromDateTimeGet = bookingViewModelFormattedFromDateTime.get();
                }
            }
            // 0x38 is bits 3, 4 and 5, for the parking-info field; registration uses slot 3.
            if (((dirtyFlags & 0x38L) != 0)) {

                        // read booking_view_model.parkingShortInfo
                        bookingViewModelParkingShortInfo = null;
                if (bookingViewModel != null) {
                    // read booking_view_model.parkingShortInfo
                    bookingViewModelParkingShortInfo = bookingViewModel.getParkingShortInfo();
                }
                updateRegistration(3, bookingViewModelParkingShortInfo);


                if (bookingViewModelParkingShortInfo != null) {
                    // read booking_view_model.parkingShortInfo.get()
                    bookingViewModelParkingShortInfoGet = bookingViewModelParkingShortInfo.get();
                }


                // The label comes from the ParkingShortInfoResponse held in the field; a null
                // model, field or response leaves it null.
                if (bookingViewModelParkingShortInfoGet != null) {
                    // read booking_view_model.parkingShortInfo.get().getParkingTypeLabel()
                    javaLangStringParkingShortInfoGetParkingTypeLabel = bookingViewModelParkingShortInfoGet.getParkingTypeLabel();
                }
            }
        }
        // Views are written only after all reads are done, each under the same mask as its read.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingTypeLabel, javaLangStringParkingShortInfoGetParkingTypeLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewPayBookingEtDurationFrom, bookingViewModelFormattedFromDateTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewPayBookingEtDurationUntil, bookingViewModelFormattedToDateTimeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewPayBookingEtLicensePlate, bookingViewModelLicensePlateGet);
        }
        // Bit 0x20 is set only by invalidateAll, so the watcher is installed on the first pass and
        // on later full invalidations, not on ordinary field changes. Only the after-change
        // listener is supplied; the three text callbacks are null.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.viewPayBookingEtLicensePlate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, viewPayBookingEtLicensePlateandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingViewModel.licensePlate
        flag 1 (0x2L): bookingViewModel.formattedToDateTime
        flag 2 (0x4L): bookingViewModel.formattedFromDateTime
        flag 3 (0x8L): bookingViewModel.parkingShortInfo
        flag 4 (0x10L): bookingViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
