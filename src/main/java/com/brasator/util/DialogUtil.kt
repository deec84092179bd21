/*
 * Builds and shows MaterialDialog popups for picking a license plate, showing system messages and
 * editing profile fields such as the discount code, plate, company name, names, phone number and
 * company address. Most editing dialogs share one pattern: getDialogBuilderWithCustomView makes a
 * scrollable custom-view dialog with Save and Cancel buttons, the caller fills titles, hints and
 * prefills into the inflated view, and the Save press hands the view to a callback. The phone and
 * address dialogs read their spinners through two fields of this object, selectedCountryCode and
 * selectedCountryNameCode. These fields live as long as the object, so a value set by one dialog
 * is still there when the next one opens. User-facing labels come from Translator keys, except for
 * a few literal titles.
 */
package com.brasator.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brasator.R
import com.brasator.adapters.AmenitiesRestrictionsListAdapter
import com.brasator.common.ExceptionHandler
import com.brasator.custom.text.CustomEditText
import com.brasator.custom.text.CustomTextInputLayout
import com.brasator.enums.SystemMessageType
import com.brasator.exceptions.ViewException
import com.brasator.extensions.getAllValuesFromEditTexts
import com.brasator.extensions.getCustomTextInputLayoutsFromView
import com.brasator.extensions.getEditTextsFromView
import com.brasator.extensions.goToHomeScreen
import com.brasator.extensions.openAppPage
import com.brasator.model.AmenityRestrictionListItem
import com.brasator.model.CompanyAddress
import com.brasator.model.Country
import com.brasator.model.Plate
import com.brasator.view.dialogs.AlertDialogPickDate
import java.text.MessageFormat
import java.util.Calendar

object DialogUtil {

    /**
     * Phone prefix read by the phone dialog's Save callback. The spinner listener or a non-null
     * countryCode argument sets it; otherwise it keeps whatever an earlier dialog stored.
     */
    private var selectedCountryCode: String = ""
    /**
     * ISO2 code of the country picked in the address dialog's spinner or preset from the
     * CompanyAddress. The Save callback reads it when the button is pressed, not when the dialog
     * is built.
     */
    private var selectedCountryNameCode: String = ""

    /**
     * Receives the custom view and the entered strings. How many strings there are and in what
     * order depends on the dialog that calls it.
     */
    interface OnDialogWithDataClickEvent {
        fun onPositive(dialogView: View?, vararg data: String)
    }

    /**
     * Callback from the Save button to the wrapping code. The builder passes only the view, and
     * createDialogWithCustomView then adds the edit-text values as data.
     */
    interface OnCustomDialogClickEvent {
        fun onOK(view: View?, vararg data: String)
    }

    /**
     * Receives the text of the single-choice item that was confirmed.
     */
    interface OnDialogItemEvent {
        fun onSelect(text: String)
    }


    /**
     * Callback with no data, used by the discount dialog's Save press.
     */
    interface OnDialogClickEvent {
        fun onPositive()
        fun onCancel()
    }


    /**
     * Only non-null plate values become list items, so each list index matches a plate string
     * rather than a Plate entry. If selectedPlate is null or not in the list, the first item is
     * preselected. For example, plates A and B with selected C give index 0, and an empty list
     * also gives 0. With waitForPositiveButton set to true, onSelect fires only when OK is
     * pressed, not on every tap.
     */
    @JvmStatic
    fun getLicensePlateDialog(
        context: Context,
        selectedPlate: String?,
        licenseData: Array<Plate>?,
        onItem: OnDialogItemEvent
    ): MaterialDialog {
        val licensePlate = ArrayList<String>()
        licenseData?.let {
            it.forEach { plate ->
                if (plate.value != null) {
                    licensePlate.add(plate.value!!)
                }
            }
        }

        // indexOf returns -1 for a missing or null plate, so it is replaced by 0.
        var selectionIndex = licensePlate.indexOf(selectedPlate)
        if (selectionIndex == -1) {
            selectionIndex = 0
        }

        return MaterialDialog(context)
            .title(text = Translator.getInstance().getString("str_prof_default_plate"))
            .listItemsSingleChoice(
                items = licensePlate,
                initialSelection = selectionIndex,
                waitForPositiveButton = true
            ) { _, _, text ->
                onItem.onSelect(text as String)
            }
            .positiveButton(text = Translator.getInstance().getString("str_ok"))
            .negativeButton(text = Translator.getInstance().getString("str_cancel"))
    }

    @JvmStatic
    fun getSystemMessageDialog(
        context: Context,
        messageType: SystemMessageType,
        message: String
    ): MaterialDialog {
        // The message is set first; each branch below adds only the buttons and dismiss rules for
        // its type.
        val dialog: MaterialDialog = MaterialDialog(context)
            .message(text = message)


        when (messageType) {
            // Plain notice with a single OK button and default dismiss behavior.
            SystemMessageType.SYSTEM -> {
                dialog
                    .positiveButton(text = Translator.getInstance().getString("str_ok"))
            }

            // The Update button opens this app's page using the context's own package name. Cancel
            // lets the user skip the update.
            SystemMessageType.UPDATE -> {
                dialog
                    .positiveButton(
                        text = Translator.getInstance().getString("str_btn_update"),
                        click = { openAppPage(context, context.packageName) })
                    .negativeButton(text = Translator.getInstance().getString("str_cancel"))
            }

            // A forced update has no Cancel button, cannot be dismissed by back or outside taps,
            // and stays open after Update is pressed because noAutoDismiss is set.
            SystemMessageType.FORCE_UPDATE -> {
                dialog
                    .positiveButton(
                        text = Translator.getInstance().getString("str_btn_update"),
                        click = { openAppPage(context, context.packageName) })
                    .cancelable(false)
                    .noAutoDismiss()
            }

            // OK sends the user to the home screen, and the dialog cannot be dismissed and does
            // not close itself, so maintenance mode blocks further use.
            SystemMessageType.MAINTENANCE -> {
                dialog
                    .positiveButton(
                        text = Translator.getInstance().getString("str_ok"),
                        click = { goToHomeScreen(context) })
                    .cancelable(false)
                    .noAutoDismiss()
            }

            else -> {
            }
        }

        // For any other type the dialog has only its message and no buttons.
        return dialog;
    }

    /**
     * Month/year picker whose year range runs from the current year to ten years later. If the
     * current year is Y, the range is Y to Y+10.
     */
    @JvmStatic
    fun openExpirationDateSetDialog(): AlertDialogPickDate {
        return AlertDialogPickDate.newInstance(
            AlertDialogPickDate.FORMAT_MONTH_YEAR,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.YEAR) + 10
        );
    }

    /**
     * Generic builder for text-input dialogs. The title is set on R.id.dialog_title. prefills[i]
     * goes into the i-th CustomEditText and hints[i] into the i-th CustomTextInputLayout found in
     * the layout, so both arrays must match those view counts exactly. On Save, every edit-text
     * value is read again and passed as data to callback.
     */
    private fun createDialogWithCustomView(
        context: Context,
        layoutId: Int,
        title: String,
        hints: Array<String>,
        prefills: Array<String>,
        callback: OnCustomDialogClickEvent
    ): MaterialDialog {

        // The builder passes only the view. This wrapper collects all edit-text values at press
        // time and spreads them into the caller's vararg.
        val dialog: MaterialDialog = getDialogBuilderWithCustomView(
            context,
            layoutId,
            object : OnCustomDialogClickEvent {
                override fun onOK(view: View?, vararg data: String) {
                    // No values are read and callback is not called if the dialog has no custom
                    // view.
                    view?.let {
                        callback.onOK(
                            it,
                            *getAllValuesFromEditTexts(view as ViewGroup?)
                        )
                    }
                }
            }
        )

        // Try get instance of @view from @dialog
        val instanceOfView = dialog.getCustomView()
        // Title, hints and prefills are applied only when the custom view exists.
        if (instanceOfView != null) {
            // Find title view in dialog and set title for him
            instanceOfView.findViewById<AppCompatTextView>(R.id.dialog_title)
                .text = title

            val inputFields: List<CustomTextInputLayout> =
                getCustomTextInputLayoutsFromView(instanceOfView as ViewGroup?)
            val editTexts: List<CustomEditText> = getEditTextsFromView(instanceOfView)
            // Fill all available edittexts with text from prefills[]

            // Fill all available input field labels with text from hints[]
            // Each prefills[] element have label that corresponds hints[] element in same index

            // @fill...WithValues throws @ViewException that needs to be catch
            try {
                // Prefills run first. If their count does not match, the exception skips the hint
                // step too, so neither text nor labels are set.
                fillEditTextsWithValues(prefills, editTexts)
                fillInputFieldsWithHints(hints, inputFields)
            } catch (exception: ViewException) {
                // A count mismatch is handled here and the dialog is still returned and shown,
                // with its fields unfilled.
                ExceptionHandler.Handle(exception)
            }
        }

        return dialog;
    }

    // Template for creating dialogs with a custom view.
    // customViewLayout: layout, that we implement
    private fun getDialogBuilderWithCustomView(
        context: Context,
        customViewLayout: Int,
        callback: DialogUtil.OnCustomDialogClickEvent
    ): MaterialDialog {
        // Cancel closes the dialog without calling back. Save calls back with the current custom
        // view and no data, so each caller decides how to read the fields. The scrollable flag
        // lets long forms scroll inside the dialog.
        return MaterialDialog(context)
            .negativeButton(text = Translator.getInstance().getString("str_cancel"))
            .positiveButton(
                text = Translator.getInstance().getString("str_save"),
                click = { materialDialog ->
                    callback.onOK(materialDialog.getCustomView())
                }
            )
            .customView(viewRes = customViewLayout, scrollable = true)
    }

    /**
     * Shows a one-field discount-code form. The empty prefill leaves the field as the layout
     * defines it. The entered code is not passed on; event.onPositive only reports that Save was
     * pressed.
     */
    @JvmStatic
    fun showDiscountDialog(
        context: Context,
        event: OnDialogClickEvent
    ) {
        val dialog = createDialogWithCustomView(
            context,
            R.layout.discount_code_dialog,
            Translator.getInstance().getString("str_enter_discount_code_title"),
            arrayOf(Translator.getInstance().getString("str_code")),
            arrayOf(""),
            object : OnCustomDialogClickEvent {
                // The data array holds the entered code but is ignored here.
                override fun onOK(
                    view: View?,
                    vararg data: String
                ) {
                    event.onPositive()
                }
            })
        // Shown at once; the caller does not get the dialog back.
        dialog.show()
    }

    /**
     * Single-field plate form with a literal English title. On Save, data holds exactly the one
     * entered plate string if the layout has one edit text.
     */
    @JvmStatic
    fun showAddPlateDialog(
        context: Context,
        event: OnDialogWithDataClickEvent
    ) {
        val dialog = createDialogWithCustomView(
            context,
            R.layout.add_license_dialog,
            "Enter a license plate",
            arrayOf(Translator.getInstance().getString("str_enter_plate")),
            arrayOf(""),
            object : OnCustomDialogClickEvent {
                override fun onOK(view: View?, vararg data: String) {
                    // Forwards the view and the values unchanged.
                    event.onPositive(view, *data)
                }
            })
        dialog.show()
    }

    /**
     * Prefills the single field with the current companyName. An empty name leaves the field
     * untouched, because fillEditTextsWithValues skips empty strings.
     */
    @JvmStatic
    fun showDialogCompanyName(
        context: Context,
        companyName: String,
        event: OnDialogWithDataClickEvent
    ) {
        // One hint and one prefill, so the layout must hold exactly one input layout and one edit
        // text.
        val dialog = createDialogWithCustomView(
            context,
            R.layout.dialog_fill_company_name,
            "Enter a company name",
            arrayOf(Translator.getInstance().getString("str_comp_name")),
            arrayOf(companyName),
            object : OnCustomDialogClickEvent {
                // Forwards the view and the values unchanged.
                override fun onOK(view: View?, vararg data: String) {
                    event.onPositive(view, *data)
                }
            })
        dialog.show()
    }


    /**
     * Two-field form. First name goes to the first edit text and last name to the second, so the
     * data order on Save follows the order in which getAllValuesFromEditTexts finds them.
     */
    @JvmStatic
    fun showDialogNames(
        context: Context,
        firstName: String,
        lastName: String,
        event: OnDialogWithDataClickEvent
    ) {
        // The two hint and prefill arrays require exactly two edit texts and two input layouts in
        // dialog_fill_names.
        val dialog = createDialogWithCustomView(context,
            R.layout.dialog_fill_names,
            "Enter a name",
            arrayOf(
                Translator.getInstance().getString("str_first_name"),
                Translator.getInstance().getString("str_last_name")
            ),
            arrayOf(firstName, lastName),
            object : OnCustomDialogClickEvent {
                // Forwards the view and the values unchanged.
                override fun onOK(view: View?, vararg data: String) {
                    event.onPositive(view, *data)
                }
            })
        dialog.show()
    }

    /**
     * Phone form with a country-code spinner. Save passes exactly two strings: the stored
     * selectedCountryCode and the text of R.id.phone_number. It uses the base builder because the
     * data comes from specific views, not from every edit text.
     */
    @JvmStatic
    fun showDialogPhoneNumber(
        context: Context,
        countryCode: String?,
        phoneNumber: String,
        countries: List<Country>,
        event: OnDialogWithDataClickEvent
    ) {
        // The callback reads the shared field when Save is pressed, so it gets whichever prefix
        // the spinner last stored.
        val dialog: MaterialDialog = getDialogBuilderWithCustomView(
            context,
            R.layout.dialog_fill_phone,
            object : OnCustomDialogClickEvent {
                override fun onOK(view: View?, vararg data: String) {
                    view?.let {
                        val editTexts: CustomEditText? = it.findViewById(R.id.phone_number)
                        // Data order is prefix, then phone number.
                        event.onPositive(it, selectedCountryCode, editTexts?.text.toString())
                    }
                }
            }
        )

        // Try get instance of @view from @dialog
        val instanceOfView = dialog.getCustomView()
        // Labels, fields and the spinner are set up only when the custom view exists.
        if (instanceOfView != null) {
            //Set labels text. Title and Country code label
            instanceOfView.findViewById<AppCompatTextView>(R.id.dialog_title)
                .setText(Translator.getInstance().getString("str_enter_phone_number"))
            instanceOfView.findViewById<AppCompatTextView>(R.id.phone_code_label)
                .setText(Translator.getInstance().getString("str_country_code"))

            // The layout must hold exactly one edit text and one input layout, or the fill step
            // below throws and is handled.
            val editTexts: List<CustomEditText> = getEditTextsFromView(instanceOfView as ViewGroup)
            val inputFields: List<CustomTextInputLayout> =
                getCustomTextInputLayoutsFromView(instanceOfView)

            // A mismatch here is handled, and the spinner setup below still runs.
            try {
                fillEditTextsWithValues(arrayOf(phoneNumber), editTexts)
                fillInputFieldsWithHints(
                    arrayOf(Translator.getInstance().getString("str_phone_number")),
                    inputFields
                )
            } catch (exception: ViewException) {
                ExceptionHandler.Handle(exception)
            }

            // Spinner items run parallel to countries, so a spinner position maps straight to
            // countries[position].
            val phoneCodeSpinner: AppCompatSpinner =
                instanceOfView.findViewById(R.id.country_code_spinner)
            val strCountries = Array(countries.size) { "" }

            for (i in countries.indices) {
                // The pattern from strPlaceholderPhoneCode gets the prefix as argument 0 and the
                // name as argument 1.
                strCountries[i] = MessageFormat.format(
                    context.resources.getString(R.string.strPlaceholderPhoneCode),
                    countries[i].prefix,
                    countries[i].name
                )
            }

            // The same dropdown layout is used for the closed spinner and for its dropdown rows.
            val spinnerCountryArrayAdapter = ArrayAdapter(context,
                android.R.layout.simple_spinner_dropdown_item, strCountries)
            spinnerCountryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            phoneCodeSpinner.adapter = spinnerCountryArrayAdapter

            // If countryCode is initialized, that means that user has already selected country
            countryCode?.let {
                // Preset before the listener is attached, so Save reports this code even if the
                // user never touches the spinner.
                selectedCountryCode = it
                // The position comes from a linear search of the prefixes; the second argument
                // animates the change.
                phoneCodeSpinner.setSelection(
                    findCountryPhoneCodePositionFrom(it, countries),
                    true
                )
            }


            phoneCodeSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?, position: Int, id: Long
                    ) {
                        // A country with a null prefix leaves the previous code in place.
                        countries[position].prefix?.let {
                            selectedCountryCode = it
                        }
                    }

                    // No selection keeps the last stored code.
                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
        }

        dialog.show()
    }

    /**
     * Address form. Save passes address, city, state, zip code and selectedCountryNameCode, in
     * that order. Fields and the country spinner are filled from companyAddress when it is given.
     */
    @JvmStatic
    fun showCompanyDetailsDialog(
        context: Context,
        companyAddress: CompanyAddress?,
        countries: List<Country>,
        event: OnDialogWithDataClickEvent
    ) {
        // The base builder is used because values come from named views in a fixed order, not from
        // every edit text.
        val dialog: MaterialDialog = getDialogBuilderWithCustomView(
            context,
            R.layout.dialog_fill_business_address,
            object : OnCustomDialogClickEvent {
                override fun onOK(view: View?, vararg dataFromEt: String) {
                    view?.let {
                        // Each lookup is null-safe, so a missing view still yields a string
                        // argument instead of throwing.
                        val addressEt = it.findViewById<CustomEditText>(R.id.address)
                        val cityEt: CustomEditText? = it.findViewById(R.id.city)
                        val stateEt: CustomEditText? = it.findViewById(R.id.state)
                        val zipCode: CustomEditText? = it.findViewById(R.id.zip_code)

                        // Five strings are sent, the last one being the stored ISO2 code.
                        event.onPositive(
                            it,
                            addressEt?.text.toString(),
                            cityEt?.text.toString(),
                            stateEt?.text.toString(),
                            zipCode?.text.toString(),
                            selectedCountryNameCode
                        )
                    }
                }
            }
        )

        // Try get instance of @view from @dialog
        val instanceOfView: View? = dialog.getCustomView();
        // Set up only when the custom view exists.
        if (instanceOfView != null) {
            //Set address dialog title
            instanceOfView.findViewById<AppCompatTextView>(R.id.dialog_title)
                .text = Translator.getInstance().getString("str_add_address")

            // Instances of CustomTextInputLayouts
            val addressInputLayout: CustomTextInputLayout =
                instanceOfView.findViewById(R.id.address_til)
            val cityInputLayout: CustomTextInputLayout =
                instanceOfView.findViewById(R.id.city_til)
            val stateInputLayout: CustomTextInputLayout =
                instanceOfView.findViewById(R.id.state_til)
            val zipCodeInputLayout: CustomTextInputLayout =
                instanceOfView.findViewById(R.id.zip_code_til)

            // Instances of EditTexts
            val addressEt: CustomEditText = instanceOfView.findViewById(R.id.address)
            val cityEt: CustomEditText = instanceOfView.findViewById(R.id.city)
            val stateEt: CustomEditText = instanceOfView.findViewById(R.id.state)
            val zipCodeEt: CustomEditText = instanceOfView.findViewById(R.id.zip_code)
            val countryLabelTv: AppCompatTextView = instanceOfView.findViewById(R.id.country_label)


            // Setting hints text
            addressInputLayout.hint = Translator.getInstance().getString("str_comp_addres")
            cityInputLayout.hint = Translator.getInstance().getString("str_city")
            stateInputLayout.hint = Translator.getInstance().getString("str_state")
            zipCodeInputLayout.hint = Translator.getInstance().getString("str_zip_code")
            countryLabelTv.text = Translator.getInstance().getString("str_country")

            // Initialize and setup Countries Spinner
            val countriesSpinner: AppCompatSpinner = instanceOfView.findViewById(R.id.country_spinner)
            val strCountries = Array(countries.size) { "" }

            // Fill strCountries[] with the names of countries[]
            for (i in countries.indices) {
                // A null country name shows as an empty row but keeps its position.
                strCountries[i] = countries[i].name ?: ""
            }

            // Initialize and attach adapter for @countriesSpinner
            val spinnerCountryArrayAdapter = ArrayAdapter(context,
                android.R.layout.simple_spinner_dropdown_item, strCountries)
            // The same dropdown layout is used for the closed spinner and for its dropdown rows.
            spinnerCountryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            countriesSpinner.adapter = spinnerCountryArrayAdapter

            // Setup onItemSelectedListener for selecting and saving ISO2 value of selected country

            countriesSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A null iso2 leaves the previous code in place.
                        countries[position].iso2?.let {
                            selectedCountryNameCode = it
                        }
                    }

                    // No selection keeps the last stored code.
                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }


            // With no address, the fields keep their layout defaults and the spinner keeps its
            // default position.
            if (companyAddress != null) {
                addressEt.setText(companyAddress.address)
                cityEt.setText(companyAddress.city)
                stateEt.setText(companyAddress.state)
                zipCodeEt.setText(companyAddress.postalCode)

                // Sets the shared code before moving the spinner, so Save reports it even if the
                // selection never changes.
                companyAddress.countryCode?.let {
                    selectedCountryNameCode = it
                    // The position comes from a linear search by ISO2; the second argument
                    // animates the change.
                    countriesSpinner.setSelection(
                        findCountryNamePositionFrom(
                            companyAddress.countryCode,
                            countries
                        ), true
                    )
                }
            }
        }

        // Shown at once; the caller does not get the dialog back.
        dialog.show()
    }

    // Show dialog with amenities and restrictions info
    @JvmStatic
    fun showDialogAmenitiesAndRestrictionsInfo(
        context: Context,
        amenitiesRestrictions: ArrayList<AmenityRestrictionListItem>
    ) {
        // Read-only dialog with a single OK button that dismisses it explicitly. The list is shown
        // in a scrollable custom view.
        val dialog =
            MaterialDialog(context)
                .positiveButton(
                    text = Translator.getInstance().getString("str_ok"),
                    click = { materialDialog ->
                        materialDialog.dismiss()
                    }
                ).customView(
                    viewRes = R.layout.dialog_amenities_restrictions_info,
                    scrollable = true
                )

        // The title and list are filled only when the custom view exists.
        dialog.getCustomView()?.let {
            it.findViewById<AppCompatTextView>(R.id.dialog_title)
                .text = Translator.getInstance().getString("str_restrictions_amenities")
            val amenitiesRestrictionsRecycler: RecyclerView = it.findViewById(R.id.amenitiesList)
            // A vertical linear layout manager lists the items one under another.
            amenitiesRestrictionsRecycler.layoutManager =
                LinearLayoutManager(context)

            val adapter =
                AmenitiesRestrictionsListAdapter()
            // The adapter is given the caller's list object as it is.
            adapter.setItems(amenitiesRestrictions)
            amenitiesRestrictionsRecycler.adapter = adapter

        }

        dialog.show()
    }


    // Find position (index) of the @countries element, that has @countryCode
    // @param [in] : phone prefix of Country
    private fun findCountryPhoneCodePositionFrom(
        countryCode: String?,
        countries: List<Country>
    ): Int {
        // Linear scan that returns the first index whose prefix equals countryCode. For example,
        // countries with prefixes 1, 44 and 44 searched for 44 give 1. A null code matches only a
        // null prefix.
        for (i in countries.indices) {
            if (countryCode == countries[i].prefix) {
                return i
            }
        }

        // Returned when no prefix matches.
        return -1
    }

    /**
     * Same scan as the phone search, but it compares ISO2 codes.
     */
    private fun findCountryNamePositionFrom(
        countryNameCode: String?,
        countries: List<Country>
    ): Int {
        for (i in countries.indices) {
            if (countryNameCode == countries[i].iso2) {
                return i
            }
        }

        // Returned when no ISO2 code matches.
        return -1
    }

    /**
     * Returns the name of the first country whose iso2 equals the code, or null if none matches.
     * The name itself can also be null.
     */
    fun findCountryNameFrom(
        countryNameCode: String,
        countries: List<Country>
    ): String? {
        // Linear scan in list order.
        for (i in countries.indices) {
            if (countryNameCode == countries[i].iso2) {
                return countries[i].name
            }
        }

        return null
    }


    /**
     * Returns a new list with array1's elements followed by array2's. Neither input is changed,
     * and duplicates are kept.
     */
    private fun <T> mergeArrays(array1: ArrayList<T>, array2: ArrayList<T>): List<T> {
        val returnArray = ArrayList<T>()
        returnArray.addAll(array1)
        returnArray.addAll(array2)
        return returnArray;
    }

    // Fill and @editTexts by text from @prefills[]
    // @param [in] : Array of prefills
    // @param [in] : List of EditTexts
    // Throws @ViewException. Call whenever in code when you need to fill your inputs
    @Throws(ViewException::class)
    private fun fillEditTextsWithValues(prefills: Array<String>, editTexts: List<CustomEditText>) {
        // Counts must match exactly. For example, one prefill for two edit texts throws before any
        // text is set.
        if (editTexts.size != prefills.size) {
            throw ViewException("The indexes of prefills and edit texts are not equal")
        }

        for (i in editTexts.indices) {
            // Empty prefills are skipped, so those fields keep their current text. For example,
            // prefills of an empty string and Smith set only the second field.
            if (prefills[i] != "") {
                editTexts[i].setText(prefills[i])
            }
        }
    }

    // Fill hints of @inputs by text from @hints[]
    // @param [in] : Array of hints
    // @param [in] : List of input layouts
    // Throws @ViewException. Call whenever in code when you need to fill your inputs
    @Throws(ViewException::class)
    private fun fillInputFieldsWithHints(hints: Array<String>, inputs: List<CustomTextInputLayout>) {
        // Counts must match exactly, otherwise it throws before any hint is set.
        if (inputs.size != hints.size) {
            throw ViewException("The indexes of hints and input fields are not equal")
        }

        // Unlike the prefills, every hint is applied, including empty ones.
        for (i in inputs.indices) {
            inputs[i].hint = hints[i]
        }

    }
}
