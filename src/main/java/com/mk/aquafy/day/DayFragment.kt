/*
 * Shows one day of drinking in a screen made of a horizontal calendar strip, a grid of stat tiles,
 * a list of drinks and a permission list, and opens bottom sheets to add and edit drinks. Picking
 * a date writes model.date, redraws every calendar cell through bindDay and calls observeBoard,
 * which rebuilds the tiles for that date from the day profile. The drink sheets get this fragment
 * and call back into its internal methods, such as showDrinkEditor, showColorSheet and
 * showIconSheet, handing along a copy of the drink, the original and the template flags. The
 * optionsSheet and inputSheet fields hold the sheet that is open, so the next sheet can dismiss it
 * first. Users without premium may only select today and are stopped at 12 drinks a day.
 */
package com.mk.aquafy.day

import app.binding.DayCellBinding
import app.ui.adapter.DetailAdapter
import app.ui.adapter.DrinkAdapter
import app.ui.adapter.PermissionAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.maxkeppeler.sheets.color.ColorSheet
import com.maxkeppeler.sheets.info.InfoSheet
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.main.MainViewModel
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.Benefit
import com.mk.aquafy.utilities.DrinkDefaults
import com.mk.aquafy.utilities.DrinkTemperature
import com.mk.aquafy.utilities.captureView
import com.mk.aquafy.utilities.saveImage
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.getDrawableByName
import com.mk.aquafy.utilities.getResourceEntryName
import com.mk.base.layoutmanagers.CustomGridLayoutManager
import com.mk.base.layoutmanagers.CustomLinearLayoutManager
import app.drinks.isPremium
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.Size
import com.maxkeppeler.sheets.core.IconButton
import com.maxkeppeler.sheets.options.Option
import androidx.lifecycle.LiveData
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentDayBinding
import app.ui.ContextUtils
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import app.ui.fadeView
import app.ui.dpToPx
import app.ui.BindingUtils.getDrawableId
import app.ui.observeOnce
import app.hydration.StatsCalculator
import app.hydration.DrinkHelper
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The day cell's views under the names this screen uses.
private val DayCellBinding.previewInfo get() = shape
private val DayCellBinding.dayLayout get() = container
private val DayCellBinding.progress get() = goalProgress

/**
 * Hilt injects mainDispatcher into this fragment, and the fragment passes itself as the
 * DrinkActionListener to DrinkAdapter, so list clicks and edits arrive in onDrinkClick and
 * onEditDrink.
 */
@AndroidEntryPoint
class DayFragment : Hilt_DayFragment(), DrinkActionListener {

    /**
     * Used by shareProgress and observeBoard to run their UI steps through withContext after
     * capturing the screen or computing the tiles.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDayBinding

    /**
     * Scoped to the activity and shared with it; its days list feeds the goal indicators drawn in
     * the calendar cells.
     */
    internal val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to this fragment; it holds the selected date, the drink templates, the drink events
     * and the triggers observed in onViewCreated.
     */
    internal val model by viewModels<DayViewModel>()

    internal fun getDayViewModel() = model
    /**
     * Kept so showColorSheet and showIconSheet can dismiss the drink editor before opening their
     * own sheet.
     */
    private var inputSheet: InputSheet? = null
    internal var optionsSheet: OptionsSheet? = null
    /**
     * Lazy because requireContext only works once the fragment is attached, and the adapter needs
     * a context when it is created.
     */
    internal val drinkAdapter by lazy { DrinkAdapter(requireContext(), this) }
    internal val boardAdapter = DetailAdapter()
    private val permissionAdapter by lazy { PermissionAdapter(requireContext()) }

    // Free users are limited to 12 drinks a day
    private fun checkDrinkLimit() {
        // itemCount is whatever the drink list holds right now. With 12 drinks and no premium the
        // benefit sheet opens, while 11 drinks go on to the template picker.
        if (drinkAdapter.itemCount >= 12 && !isPremium())
            showUnlimitedBenefit() else showDrinkTemplates()
    }

    /**
     * Without premium only today can be selected. Tapping the date that is already selected does
     * nothing, so the board is not subscribed again for no change.
     */
    internal fun onDateSelected(day: CalendarDay) {
        val today = LocalDate.now()
        val isFuture = day.date.isAfter(today)
        val isPast = day.date.isBefore(today)

        // For example, a user without premium who taps yesterday gets isPast true, so blocked is
        // true and the benefit sheet opens instead of the day.
        val blocked = !isPremium() && (isPast || isFuture)
        if (blocked) showTimeTravelBenefit() else {
            if (model.date != day.date)
                selectDate(day.date)
        }
    }

    override fun onEditDrink(drink: Drink) {
        // The sheets change a copy, so the list's own item still differs from the saved drink
        val drink = drink.copy()
        // SHORT localized time gives a label such as a clock time without seconds, which the
        // options sheet shows next to the drink.
        val dateTime = DateFormatter.toLocalDateTime(drink.date)
        val time = dateTime.format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        )

        // DayFragmentDrinkOptions gets the copy, the time label and this fragment, so the option
        // it picks can call back into the editing methods here.
        OptionsSheet().show(requireActivity(), null, DayFragmentDrinkOptions(drink, time, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDayBinding.inflate(inflater, container, false)
        // Without this call Android never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No item is handled here, so every selection goes to the default handling and its result
        // is returned.
        when (item.itemId) {
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The premium entry is shown whenever the inflated menu contains it. If the menu has no
        // such item, the safe call does nothing.
        menu.findItem(R.id.premium)?.isVisible = true
    }

    /**
     * Collects every string, drawable and unit the input sheet needs, then opens it. The flags and
     * originalDrink go to DayFragmentDrinkSheet unchanged, and showColorSheet and showIconSheet
     * take the same three values.
     */
    internal fun showDrinkEditor(
        drink: Drink,
        isNewTemplate: Boolean = false,
        isTemplate: Boolean = false,
        originalDrink: Drink? = null
    ) {
        // Closes the template picker first, so the two sheets are never open together.
        optionsSheet?.dismiss()

        // The icon is stored as a drawable name. A null name, a failed lookup or a null result all
        // fall back to the cup drawable, and the final !! assumes that drawable exists.
        val iconDrawable = drink.icon?.let { iconName ->
            runCatching { iconName.getDrawableByName(requireContext()) }.getOrNull()
                ?: ContextCompat.getDrawable(requireContext(), R.drawable.ic_drink_cup)
        } ?: ContextCompat.getDrawable(requireContext(), R.drawable.ic_drink_cup)!!

        // The labels follow the enum's declaration order.
        val temperatures = DrinkTemperature.values()
            .map { getString(it.textRes) }

        // The unit falls back to the name of app.drinks.unitSystem when nothing is stored. valueOf
        // throws if the stored text matches no UnitSystem constant.
        val unitSystem = UnitSystem.valueOf(
            PreferenceHelper.getString(Preference.UNIT_SYSTEM, app.drinks.unitSystem.name)!!
        )

        // The capacity field hint is the capacity label followed by the unit's title in
        // parentheses.
        val capacityHint = "${getString(R.string.capacity)} (${getString(unitSystem.liquidUnit.titleRes)})"
        val hydrationHint = "${getString(R.string.hydration_factor)} (%)"
        // A new Drink that carries only the capacity is formatted, so no other field of the edited
        // drink changes the text.
        val formattedCapacity = DrinkHelper.formatCapacity(
            Drink(capacityInMl = drink.capacityInMl),
            true
        )
        val capacityError = getString(R.string.error_capacity)
        val hydrationError = getString(R.string.error_hydration_factor)

        val timeText = DateFormatter.toLocalDateTime(drink.date).format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        )

        // The returned sheet is kept in inputSheet, so the color or icon sheet can close it later.
        inputSheet = InputSheet().show(
            requireActivity(),
            null,
            DayFragmentDrinkSheet(
                isNewTemplate,
                isTemplate,
                drink,
                timeText,
                capacityHint,
                formattedCapacity,
                unitSystem,
                capacityError,
                hydrationHint,
                hydrationError,
                temperatures,
                iconDrawable,
                this,
                originalDrink
            )
        )
    }

    override fun onDrinkClick(drink: Drink) {
        // This only publishes the clicked drink. Whatever observes drinkEvents decides what
        // happens next.
        model.drinkEvents.value = drink
    }

    internal fun showTimeSheet(drink: Drink) {
        // The copy keeps the values from before the edit, while drink itself goes to the clock
        // sheet to be changed.
        val originalDrink = drink.copy()
        val parsedTime = DateFormatter.toLocalDateTime(drink.date)
        // Seconds are dropped. For example, 14:30 gives 14 × 3,600,000 + 30 × 60,000 = 52,200,000
        // ms.
        val millisOfDay = TimeUnit.HOURS.toMillis(parsedTime.hour.toLong()) +
                TimeUnit.MINUTES.toMillis(parsedTime.minute.toLong())

        ClockTimeSheet().show(
            requireActivity(),
            null,
            DayFragmentEditTimeSheet(millisOfDay, parsedTime, drink, this, originalDrink)
        )
    }

    internal fun showDrinkOptions(drink: Drink) {
        // Closes the previous options sheet before the template options replace it.
        optionsSheet?.dismiss()
        OptionsSheet().show(requireActivity(), null, DayFragmentTemplateOptions(drink, this))
    }

    private fun selectDate(date: LocalDate) {
        // The date must be written first, because the visibility checks below, bindDay during the
        // redraw and observeBoard all read model.date.
        model.date = date

        // The reminder row is only shown on today, and the today button only on other days. The
        // schedule observer in onViewCreated also writes reminderInfo.
        val isSameDay = model.date == LocalDate.now()
        binding.reminderInfo.isVisible = isSameDay
        binding.todayButton.isGone = isSameDay

        // Redraws every cell, so both the old and the new selection change their look.
        binding.calendarView.notifyCalendarChanged()
        // Scrolls to four days earlier, so the selected day sits inside the strip and not at its
        // left edge.
        binding.calendarView.scrollToDate(date.minusDays(4))

        observeBoard()
    }

    /**
     * Called from the coroutine that the day binder starts for each cell. It sets the texts,
     * chooses one visual state and then shows the progress bar or the goal marker from the shared
     * days list.
     */
    internal fun bindDay(
        container: DrinkViewHolder,
        day: CalendarDay
    ) {
        container.day = day
        container.binding.dayOfMonth.text = day.day.toString()

        // Short weekday name with any dots removed, for locales that abbreviate with a period.
        container.binding.dayText.text =
            day.date.format(DateTimeFormatter.ofPattern("EEE")).replace(".", "")
        container.binding.month.text =
            day.date.format(DateTimeFormatter.ofPattern("MMM"))

        // This is a snapshot of the list and may be null before it loads, in which case the run
        // branch below hides both indicators.
        val dayList = mainViewModel.days.value
        container.binding.dayText.alpha = 1f

        val selectionColor =
            ContextUtils.getThemeColor(requireContext(), R.attr.colorPrimary)
        val todayColor = ContextUtils.getThemeColor(
            requireContext(),
            android.R.attr.textColorPrimary
        )

        // The month is only shown on the first day of a month
        container.binding.month.isInvisible = day.date.dayOfMonth != 1

        // Corner family 0 is rounded, with an 8 dp radius. The fill is the primary color at alpha
        // 30 of 255, roughly 12 % opacity, as the highlight behind the selected day.
        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        shapeBuilder.setAllCorners(0, dpToPx(8).toFloat())
        val shapeModel = shapeBuilder.build()
        val drawable = MaterialShapeDrawable(shapeModel).apply {
            fillColor =
                ColorStateList.valueOf(
                    ContextUtils.getThemeColor(
                        requireContext(),
                        R.attr.colorPrimary
                    )
                )
            this.alpha = 30
        }

        val isFuture = day.date.isAfter(LocalDate.now())
        val isToday = day.date == LocalDate.now()
        val isSelected = day.date == model.date

        // The branches are checked in order. A selected future day therefore matches isSelected &&
        // !isToday first and is drawn highlighted at full opacity, never dimmed.
        when {
            isToday && !isSelected -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 0f
                container.binding.previewInfo.background = null

                container.binding.dayOfMonth.setTextColor(selectionColor)
                container.binding.dayText.setTextColor(selectionColor)
                container.binding.month.setTextColor(selectionColor)
            }
            isSelected && !isToday -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 1f
                container.binding.previewInfo.background = drawable

                container.binding.dayOfMonth.setTextColor(selectionColor)
                container.binding.dayText.setTextColor(selectionColor)
                container.binding.month.setTextColor(selectionColor)
            }
            isToday && isSelected -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 1f
                container.binding.previewInfo.background = drawable

                container.binding.dayOfMonth.setTextColor(selectionColor)
                container.binding.dayText.setTextColor(selectionColor)
                container.binding.month.setTextColor(selectionColor)
            }

            isFuture -> {
                // Future days that are not selected are faded to 30 % and lose the highlight.
                container.binding.dayLayout.alpha = 0.3f
                container.binding.previewInfo.alpha = 0f
                container.binding.previewInfo.background = null
                container.binding.shape.alpha = 0f
                container.binding.dayText.setTextColor(todayColor)
                container.binding.dayOfMonth.setTextColor(todayColor)
                container.binding.month.setTextColor(todayColor)
            }

            else -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 0f
                container.binding.previewInfo.background = null

                container.binding.dayText.setTextColor(todayColor)
                container.binding.dayOfMonth.setTextColor(todayColor)
                container.binding.month.setTextColor(todayColor)
            }
        }

        // Calendar days are matched to stored days by id, which is the date formatted as ISO_DATE
        // in year-month-day form with dashes.
        dayList?.firstOrNull { it.id == day.date.format(DateTimeFormatter.ISO_DATE) }
            ?.let { historyDay ->

                val totalMl = historyDay.drinks.sumOf { it.capacityInMlRaw }
                // For example, with a goal of 2000 and drinks of 500 and 700 on a past day, the
                // total is 1200, so the progress bar shows 1200 of 2000 and the marker is hidden.
                // A total of 2100 hides the bar and shows the marker.
                val isGoalReached = totalMl >= historyDay.goal

                // Past days with some but not enough intake show their progress
                val showChart = !isGoalReached && !isToday && !isFuture && totalMl > 0

                container.binding.progress.isVisible = showChart
                container.binding.goalIndicator.isVisible = isGoalReached && !showChart

                // toInt drops any fraction of the goal and the total.
                container.binding.progress.max = historyDay.goal.toInt()
                container.binding.progress.progress = totalMl.toInt()

                if (isGoalReached) {
                    // The marker is made transparent before fadeView is called on it.
                    container.binding.goalIndicator.alpha = 0f

                    val goalShapeBuilder = ShapeAppearanceModel().toBuilder()
                    goalShapeBuilder.setAllCorners(0, dpToPx(8).toFloat())
                    val goalShapeModel = goalShapeBuilder.build()
                    val goalDrawable = MaterialShapeDrawable(goalShapeModel).apply {
                        fillColor =
                            ColorStateList.valueOf(
                                ContextUtils.getThemeColor(
                                    requireContext(),
                                    R.attr.colorPrimary
                                )
                            )
                    }

                    container.binding.goalIndicator.setImageDrawable(goalDrawable)

                    container.binding.goalIndicator.fadeView()
                }
            } ?: run {
            // Without a stored day, both indicators are hidden, so a cell does not keep indicators
            // from an earlier bind.
            container.binding.progress.isVisible = false
            container.binding.goalIndicator.isVisible = false
        }
    }

    internal fun showColorSheet(drink: Drink, originalDrink: Drink?, isNewTemplate: Boolean, isTemplate: Boolean) {
        // The editor sheet is closed, and the color sheet gets a copy of the drink, the original
        // and both flags unchanged.
        inputSheet?.dismiss()

        val editedDrink = drink.copy()

        ColorSheet().show(
            requireActivity(),
            null,
            DayFragmentColorSheet(editedDrink, this, isNewTemplate, isTemplate, originalDrink)
        )
    }

    internal fun showIconSheet(
        drink: Drink,
        originalDrink: Drink?,
        isNewTemplate: Boolean,
        isTemplate: Boolean
    ) {
        inputSheet?.dismiss()

        // Each entry pairs a drawable resource with a title string resource. The options are built
        // in the same order as the entries, and the list is passed on with them.
        val icons = DrinkDefaults.drinkIcons
        val mappedIcons = mutableListOf<Option>()

        for (icon in icons) {
            val drawableRes = icon.first
            val titleRes = getString(icon.second)
            mappedIcons.add(Option(drawableRes, titleRes))
        }

        val editedDrink = drink.copy()

        OptionsSheet().show(
            requireActivity(),
            null,
            DayFragmentIconSheet(mappedIcons, editedDrink, icons, this, isNewTemplate, isTemplate, originalDrink)
        )
    }

    private fun showTimeTravelBenefit() {
        val benefit = Benefit.TIME_TRAVEL_DIARY
        benefit?.let {
            // The sheet is 80 % of the screen width, so 1080 px gives 864 px.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            InfoSheet().show(requireActivity(), width, BenefitSheet(it, this))
        }
    }

    private fun showUnlimitedBenefit() {
        val benefit = Benefit.UNLIMITED_DRINKS
        benefit?.let {
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            InfoSheet().show(requireActivity(), width, PremiumBenefitSheet(it, this))
        }
    }

    internal fun updateDateLabel() {
        // Today shows the "today" string, and any other date shows the MEDIUM localized date
        // format.
        val isToday = model.date == LocalDate.now()
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

        if (isToday) {
            binding.date.text = getString(R.string.today)
        } else {
            binding.date.text = model.date.format(formatter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the permissions on every resume, so the list reflects changes made while the
        // fragment was paused.
        permissionAdapter.loadPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The progress bar's background color depends on whether the dark theme is active.
            val colorRes =
                if (ContextUtils.isDarkTheme()) R.attr.colorBackground1 else R.attr.colorBackground3

            progress.setBackgroundColor(
                ContextUtils.getThemeColor(
                    requireContext(),
                    colorRes
                )
            )

            // Any change to the days list redraws every calendar cell, so the goal markers follow
            // the stored data.
            mainViewModel.days.observe(viewLifecycleOwner) {
                calendarView.notifyCalendarChanged()
            }

            model.refreshTrigger.observe(viewLifecycleOwner) {
                // Each emission opens either the template picker or the benefit sheet.
                checkDrinkLimit()
            }

            tilesRecyclerView.adapter = boardAdapter

            // A grid with three columns for the stat tiles.
            tilesRecyclerView.layoutManager = CustomGridLayoutManager(
                requireContext(),
                3,
                false
            )

            drinksRecyclerView.adapter = drinkAdapter
            drinksRecyclerView.layoutManager = CustomLinearLayoutManager(requireContext(), false)

            infoRecyclerView.adapter = permissionAdapter

            shareButton.setOnClickListener { shareProgress() }
            todayButton.setOnClickListener {
                val today = LocalDate.now()
                selectDate(today)
            }

            // Builds the tiles for the starting date. selectDate calls this again whenever the
            // date changes.
            observeBoard()

            // The calendar covers only the previous month and the current month.
            val end = YearMonth.now()
            val start = YearMonth.now().minusMonths(1)
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

            // Each cell is 60 × 90 dp, converted to pixels.
            val size = Size(dpToPx(60), dpToPx(90))
            calendarView.daySize = size
            calendarView.setup(start, end, firstDayOfWeek)
            calendarView.scrollToDate(model.date.minusDays(4))

            calendarView.dayBinder = object : DayBinder<DrinkViewHolder> {
                override fun create(view: View): DrinkViewHolder {
                    return DrinkViewHolder(view, DayFragmentDayClickRef(this@DayFragment))
                }

                override fun bind(container: DrinkViewHolder, day: CalendarDay) {
                    // The cell is filled in a coroutine on the fragment's lifecycleScope, which
                    // stops with the fragment's lifecycle.
                    lifecycleScope.launch(block = DayFragmentBindCoroutine(this@DayFragment, container, day))
                }
            }

            model.getScheduleLabels().observe(viewLifecycleOwner) { schedules ->
                Timber.d("schedules: ${schedules.firstOrNull()} -- $schedules")
                // The reminder row hides when there are no schedules and otherwise shows the first
                // label. Tapping it lists every label. The click listener is replaced on each
                // emission, so the list always shows the latest schedules.
                reminderInfo.isGone = schedules.isEmpty()

                schedules.firstOrNull()?.let { first ->
                    reminderInfoTime.text = first
                }

                reminderInfoTime.setOnClickListener {
                    OptionsSheet().show(requireActivity()) {
                        title(R.string.schedule)
                        displayMode(DisplayMode.LIST)
                        val options = schedules.map { label -> Option(label) }
                        with(options.toList())
                    }
                }
            }
        }
    }

    internal fun showDrinkTemplates() {
        // Reads the templates once, not on every change. distinctTemplates reduces them before the
        // picker is built, and the same list goes to onPositive, so options and templates line up
        // by position.
        model.drinks.observeOnce { templates ->
            val distinct = DrinkHelper.distinctTemplates(templates)
            optionsSheet = OptionsSheet().show(requireActivity()) {
                title(R.string.dialog_add_drink_title)
                withIconButton(
                    IconButton(R.drawable.ic_add),
                    DayFragmentAddDrinkClick(this@DayFragment)
                )
                displayMode(DisplayMode.GRID_VERTICAL)
                // Each template becomes an option with its icon, or the cup when it has none, its
                // title and subtitle, and a click handler. Its drink color is applied to both the
                // title and the icon.
                distinct.forEach {
                    val item = Option(
                        it.icon?.let { icon -> icon.getDrawableId(requireContext()) }
                            ?: R.drawable.ic_drink_cup,
                        it.title,
                        DrinkHelper.getSubtitle(requireContext(), it),
                        DayFragmentDrinkOptionsClick(this@DayFragment, it)
                    )
                    DrinkHelper.getDrinkColor(requireContext(), it).let { colorRes ->
                        item.defaultTitleColor(colorRes)
                        item.defaultIconColor(colorRes)
                    }
                    with(item)
                }
                onPositive(DayFragmentDrinkSelect(distinct, this@DayFragment))
                optionsSheet = this
            }
        }
    }

    /**
     * The calendar, the share view and the drink card are collapsed, so the image shows only the
     * content above the tiles card.
     */
    private fun shareProgress() {
        // These views are left out of the shared image
        binding.calendarView.isGone = true
        binding.shareProgressView.isGone = true
        binding.drinksCardView.isGone = true

        lifecycleScope.launch(mainDispatcher) {
            // The 200 ms pause lets the layout settle after the collapse. Only after that are the
            // tiles card's new bottom and the capture taken.
            delay(200)
            // The image ends 16 dp below the tiles card.
            val bottomY = binding.tilesCardView.bottom + dpToPx(16)
            val bitmap = binding.rootScrollView.captureView(bottomY)
            // DayFragmentShowProgressCoroutine runs on the main dispatcher after the capture and
            // before the image is saved.
            withContext(mainDispatcher, DayFragmentShowProgressCoroutine(this@DayFragment))
            // The current time in milliseconds names the file, so each share writes a new name.
            val fileName = System.currentTimeMillis().toString()
            val imageUri = saveImage(requireContext(), bitmap, fileName)

            val shareText =
                getString(R.string.share_progress_title) + "\n\n" + getString(R.string.share_download_app)
            withContext(mainDispatcher, DayFragmentShareCoroutine(this@DayFragment, shareText, imageUri))
        }
    }

    /**
     * The LiveData currently observed for the board, kept so the next call to observeBoard can
     * detach from it.
     */
    private var board: LiveData<Pair<DrinkProfile, Day?>>? = null

    private fun observeBoard() {
        // Removing the old observers stops updates for the previously selected date from
        // overwriting the tiles of the new one.
        board?.removeObservers(viewLifecycleOwner)
        board = model.getDayProfile()
        board!!.observe(viewLifecycleOwner) { profileDay ->
            lifecycleScope.launch {
                val profile = profileDay.first
                // Writes the day's drinks into the profile object from the pair, or an empty list
                // when that date has no stored day.
                profile.drinks = profileDay.second?.drinks ?: mutableListOf()
                val tiles = StatsCalculator.buildStats(requireContext(), model.date, profileDay.second, profile)
                val tilesTarget = StatsCalculator.calculateGoal(profile)
                // The tile layout type read from preferences, 5 when nothing is stored.
                val type = PreferenceHelper.getInt(Preference.SHORTCUT_INFO, 5)
                withContext(
                    mainDispatcher,
                    DayFragmentBoardCoroutine(this@DayFragment, tiles, profile, profileDay, tilesTarget, type)
                )
            }
        }
    }

    /**
     * This writes the fragment layout's progress view, not the day cell alias, and drops the
     * fraction, so 72.9 becomes 72.
     */
    internal fun setProgress(value: Float) {
        binding.progress.progress = value.toInt()
    }

    internal fun onAddDrinkClick() {
        optionsSheet?.dismiss()
        // The cup is stored as its resource entry name, the same form that showDrinkEditor turns
        // back into a drawable.
        val icon = R.drawable.ic_drink_cup.getResourceEntryName(requireContext())
        showDrinkEditor(
            Drink(icon = icon),
            isNewTemplate = true,
            isTemplate = false
        )
    }

    companion object
}
