package com.mk.aquafy.day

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
import com.mk.aquafy.data.models.Drink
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
import config.Settings
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentDayBinding
import app.ui.ContextUtils
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import extensions.ViewAnimator
import extensions.dp
import extensions.getDrawableResId
import app.ui.observeOnce
import helpers.BoardBuilder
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

@AndroidEntryPoint
class DayFragment : Hilt_DayFragment(), DrinkActionListener {

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    internal lateinit var binding: FragmentDayBinding

    internal val mainViewModel by activityViewModels<MainViewModel>()
    internal val model by viewModels<DayViewModel>()
    private var inputSheet: InputSheet? = null
    internal var optionsSheet: OptionsSheet? = null
    internal val drinkAdapter by lazy { DrinkAdapter(requireContext(), this) }
    internal val boardAdapter = DetailAdapter()
    private val statAdapter by lazy { PermissionAdapter(requireContext()) }

    // Free users are limited to 12 drinks a day
    private fun checkDrinkLimit() {
        if (drinkAdapter.itemCount >= 12 && !Settings.isPremium)
            showUnlimitedBenefit() else showDrinkTemplates()
    }

    internal fun onDateSelected(day: u8.b_2) {
        val today = LocalDate.now()
        val isFuture = day.date.isAfter(today)
        val isPast = day.date.isBefore(today)

        val blocked = !Settings.isPremium && (isPast || isFuture)
        if (blocked) showTimeTravelBenefit() else {
            if (model.date != day.date)
                selectDate(day.date)
        }
    }

    override fun onEditDrink(drink: Drink) {

        val dateTime = DateFormatter.toLocalDateTime(drink.date)
        val time = dateTime.format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        )

        OptionsSheet().R3(requireActivity(), null, DayFragmentDrinkOptions(drink, time, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDayBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.premium)?.isVisible = true
    }

    internal fun showDrinkEditor(
        drink: Drink,
        isDefaultCapacity: Boolean = false,
        showMl: Boolean = false,
        goBack: Drink? = null
    ) {
        optionsSheet?.f2()

        val iconDrawable = drink.icon?.let { iconName ->
            getDrawableByName(iconName, requireContext())
                ?: ContextCompat.getDrawable(requireContext(), R.drawable.ic_drink_cup)
        } ?: ContextCompat.getDrawable(requireContext(), R.drawable.ic_drink_cup)

        val temperatures = DrinkTemperature.values()
            .map { getString(it.textRes) }

        val unitSystem = UnitSystem.valueOf(
            PreferenceHelper.getString(Preference.UNIT_SYSTEM, Settings.unitSystem.name)!!
        )

        val capacityHint = "${getString(R.string.capacity)} (${getString(unitSystem.liquidUnit.titleRes)})"
        val hydrationHint = "${getString(R.string.hydration_factor)} (%)"
        val formattedCapacity = DrinkHelper.formatCapacity(
            Drink(capacityInMl = drink.capacityInMl),
            true
        )
        val capacityError = getString(R.string.error_capacity)
        val hydrationError = getString(R.string.error_hydration_factor)

        val timeText = DateFormatter.toLocalDateTime(drink.date).format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        )

        inputSheet = InputSheet().N3(
            requireActivity(),
            null,
            DayFragmentDrinkEditor(
                isDefaultCapacity,
                showMl,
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
                goBack
            )
        )
    }

    override fun onDeleteDrink(drink: Drink) {
        model.drinkEvents.m(drink)
    }

    internal fun showTimeSheet(drink: Drink) {
        val timeRef = drink.copy()
        val parsedTime = DateFormatter.toLocalDateTime(drink.date)
        val millisOfDay = TimeUnit.HOURS.toMillis(parsedTime.hour.toLong() - 1) +
                TimeUnit.MINUTES.toMillis(parsedTime.minute.toLong())

        ClockTimeSheet().G3(
            requireActivity(),
            null,
            DayFragmentEditTimeSheet(millisOfDay, parsedTime, drink, this, timeRef)
        )
    }

    internal fun showDrinkOptions(drink: Drink) {
        optionsSheet?.f2()
        OptionsSheet().R3(requireActivity(), null, DayFragmentShortcutOptions(drink, this))
    }

    private fun selectDate(date: LocalDate) {
        model.date = date

        val isSameDay = model.date == LocalDate.now()
        binding.reminderInfo.isVisible = isSameDay
        binding.todayButton.isGone = isSameDay

        binding.calendarView.H1()
        binding.calendarView.J1(date.minusDays(4))

        observeBoard()
    }

    internal fun bindDay(
        container: DrinkViewHolder,
        day: u8.b_2
    ) {
        container.day = day
        container.binding.dayText.text = day.h().toString()

        container.binding.weekDayText.text =
            day.date.format(DateTimeFormatter.ofPattern("EEE")).replace(".", "")
        container.binding.monthText.text =
            day.date.format(DateTimeFormatter.ofPattern("MMM"))

        val dayList = mainViewModel.days.value
        container.binding.weekDayText.alpha = 1f

        val selectionColor =
            ContextUtils.getThemeColor(requireContext(), R.attr.colorPrimary)
        val todayColor = ContextUtils.getThemeColor(
            requireContext(),
            android.R.attr.textColorPrimary
        )

        // The month is only shown on the first day of a month
        container.binding.monthText.isInvisible = day.date.dayOfMonth != 1

        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        shapeBuilder.setAllCorners(0, 8.dp().toFloat())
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

        when {
            isToday && !isSelected -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 0f
                container.binding.previewInfo.background = null

                container.binding.dayText.setTextColor(selectionColor)
                container.binding.weekDayText.setTextColor(selectionColor)
                container.binding.monthText.setTextColor(selectionColor)
            }
            isSelected && !isToday -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 1f
                container.binding.previewInfo.background = drawable

                container.binding.dayText.setTextColor(selectionColor)
                container.binding.weekDayText.setTextColor(selectionColor)
                container.binding.monthText.setTextColor(selectionColor)
            }
            isToday && isSelected -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 1f
                container.binding.previewInfo.background = drawable

                container.binding.dayText.setTextColor(selectionColor)
                container.binding.weekDayText.setTextColor(selectionColor)
                container.binding.monthText.setTextColor(selectionColor)
            }

            isFuture -> {
                container.binding.dayLayout.alpha = 0.3f
            }

            else -> {
                container.binding.dayLayout.alpha = 1f
                container.binding.previewInfo.alpha = 0f
                container.binding.previewInfo.background = null

                container.binding.weekDayText.setTextColor(todayColor)
                container.binding.dayText.setTextColor(todayColor)
                container.binding.monthText.setTextColor(todayColor)
            }
        }

        dayList?.firstOrNull { it.id == day.date.format(DateTimeFormatter.ISO_DATE) }
            ?.let { itDay ->

                val totalMl = itDay.drinks.sumOf { it.capacityInMlRaw }
                val isGoalReached = totalMl >= itDay.goal

                // Past days with some but not enough intake show their progress
                val showChart = !isGoalReached && !isToday && !isFuture && totalMl > 0

                container.binding.progress.isVisible = showChart
                container.binding.goalIndicator.isVisible = isGoalReached && !showChart

                container.binding.progress.max = itDay.goal.toInt()
                container.binding.progress.progress = totalMl.toInt()

                if (isGoalReached) {
                    container.binding.goalIndicator.alpha = 0f

                    val shapeBuilder1 = ShapeAppearanceModel().toBuilder()
                    shapeBuilder1.setAllCorners(0, 8.dp().toFloat())
                    val shapeModel1 = shapeBuilder1.build()
                    val drawable1 = MaterialShapeDrawable(shapeModel1).apply {
                        fillColor =
                            ColorStateList.valueOf(
                                ContextUtils.getThemeColor(
                                    requireContext(),
                                    R.attr.colorPrimary
                                )
                            )
                    }

                    container.binding.goalIndicator.setImageDrawable(drawable1)

                    ViewAnimator.animate(container.binding.goalIndicator)
                }
            } ?: run {
            container.binding.progress.isVisible = false
            container.binding.goalIndicator.isVisible = false
        }
    }

    internal fun showColorSheet(drink: Drink, goBack: Drink?, isDefaultCapacity: Boolean, showMl: Boolean) {
        inputSheet?.f2()

        val setRef = drink.copy()

        ColorSheet().Y3(
            requireActivity(),
            null,
            DayFragmentColorSheet(setRef, this, isDefaultCapacity, showMl, goBack)
        )
    }

    internal fun showIconSheet(
        drink: Drink,
        goBack: Drink?,
        isDefaultCapacity: Boolean,
        showMl: Boolean
    ) {
        inputSheet?.f2()

        val icons = DrinkDefaults.getDrinkIcons()
        val mappedIcons = mutableListOf<o9.a_2>()

        for (icon in icons) {
            val drawableRes = icon.first
            val titleRes = getString(icon.second)
            mappedIcons.add(o9.a_2(drawableRes, titleRes))
        }

        val setRef = drink.copy()

        OptionsSheet().R3(
            requireActivity(),
            null,
            DayFragmentIconSheet(mappedIcons, setRef, icons, this, isDefaultCapacity, showMl, goBack)
        )
    }

    private fun showTimeTravelBenefit() {
        val benefit = Benefit.TIME_TRAVEL_DIARY
        benefit?.let {
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            InfoSheet().F3(requireActivity(), width, BenefitSheet(it, this))
        }
    }

    private fun showUnlimitedBenefit() {
        val benefit = Benefit.UNLIMITED_DRINKS
        benefit?.let {
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            InfoSheet().F3(requireActivity(), width, PremiumBenefitSheet(it, this))
        }
    }

    internal fun updateDateLabel() {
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
        statAdapter.loadPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val colorRes =
                if (ContextUtils.isDarkTheme()) R.attr.colorBackground1 else R.attr.colorBackground3

            progress.setBackgroundColor(
                ContextUtils.getThemeColor(
                    requireContext(),
                    colorRes
                )
            )

            mainViewModel.days.observe(viewLifecycleOwner) {
                calendarView.H1()
            }

            model.refreshTrigger.observe(viewLifecycleOwner) {
                checkDrinkLimit()
            }

            tilesRecyclerView.adapter = boardAdapter

            tilesRecyclerView.layoutManager = CustomGridLayoutManager(
                requireContext(),
                3,
                false
            )

            drinksRecyclerView.adapter = drinkAdapter
            drinksRecyclerView.layoutManager = CustomLinearLayoutManager(requireContext(), false)

            infoRecyclerView.adapter = statAdapter

            shareButton.setOnClickListener { shareProgress() }
            todayButton.setOnClickListener {
                val today = LocalDate.now()
                selectDate(today)
            }

            observeBoard()

            val end = YearMonth.now()
            val start = YearMonth.now().minusMonths(1)
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

            val size = w8.b_2(60.dp(), 90.dp())
            calendarView.setDaySize(size)
            calendarView.L1(start, end, firstDayOfWeek)
            calendarView.J1(model.date.minusDays(4))

            calendarView.setDayBinder(object : v8.c_2<DrinkViewHolder> {
                override fun a(view: View): DrinkViewHolder {
                    return DrinkViewHolder(view, DayFragmentDayClickRef(this@DayFragment))
                }

                override fun b(container: DrinkViewHolder, day: u8.b_2) {
                    lifecycleScope.launch(block = DayFragmentBindCoroutine(this@DayFragment, container, day))
                }
            })

            model.scheduleLabels.observe(viewLifecycleOwner) { schedules ->
                wd.a_2.a("schedules: ${schedules.firstOrNull()} -- $schedules")
                reminderInfo.isGone = schedules.isEmpty()

                schedules.firstOrNull()?.let { first ->
                    reminderInfoTime.text = first
                }

                reminderInfoTime.setOnClickListener {
                    OptionsSheet().R3(requireActivity()) {
                        x3(R.string.schedule)
                        M3(DisplayMode.LIST)
                        val options = schedules.map { label -> o9.a_2(label) }
                        V3(options.toList())
                    }
                }
            }
        }
    }

    internal fun showDrinkTemplates() {
        observeOnce(model.drinks) { templates ->
            val distinct = DrinkHelper.distinctTemplates(templates)
            optionsSheet = OptionsSheet().R3(requireActivity()) {
                x3(R.string.dialog_add_drink_title)
                A3(
                    e9.a_2(R.drawable.ic_add),
                    DrinkAddAction(this@DayFragment)
                )
                M3(DisplayMode.GRID_VERTICAL)
                distinct.forEach {
                    val item = o9.a_2(
                        it.icon?.let { icon -> getDrawableResId(icon, D2()) }
                            ?: R.drawable.ic_drink_cup,
                        it.title,
                        DrinkHelper.getSubtitle(D2(), it),
                        DrinkSelectAction(this@DayFragment, it)
                    )
                    DrinkHelper.getDrinkColor(D2(), it).let { colorRes ->
                        item.b(colorRes)
                        item.a(colorRes)
                    }
                    W3(item)
                }
                O3(DrinkSelectedListener(distinct, this@DayFragment))
                optionsSheet = this
            }
        }
    }

    private fun shareProgress() {
        // These views are left out of the shared image
        binding.calendarView.isGone = true
        binding.shareProgressView.isGone = true
        binding.drinksCardView.isGone = true

        lifecycleScope.launch(mainDispatcher) {
            delay(200)
            val bottomY = binding.tilesCardView.bottom + 16.dp()
            val bitmap = binding.scrollView.captureView(bottomY)
            withContext(mainDispatcher, DayFragmentShowProgressCoroutine(this@DayFragment))
            val fileName = System.currentTimeMillis().toString()
            val imageUri = saveImage(requireContext(), bitmap, fileName)

            val shareText =
                getString(R.string.share_progress_title) + "\n\n" + getString(R.string.share_download_app)
            withContext(mainDispatcher, DayFragmentShareCoroutine(this@DayFragment, shareText, imageUri))
        }
    }

    private fun observeBoard() {
        model.dayProfile.observe(viewLifecycleOwner) { profileDay ->
            lifecycleScope.launch {
                val profile = profileDay.first
                profile.drinks = profileDay.second?.drinks ?: emptyList()
                val tiles = BoardBuilder.buildTiles(requireContext(), model.date, profileDay.second, profile)
                val tilesTarget = BoardBuilder.getTarget(profile)
                val type = PreferenceHelper.getInt(Preference.SHORTCUT_INFO, 5)
                withContext(
                    mainDispatcher,
                    DayFragmentBoardCoroutine(this@DayFragment, tiles, profile, profileDay, tilesTarget, type)
                )
            }
        }
    }

    internal fun setProgress(value: Float) {
        binding.progress.progress = value.toInt()
    }

    internal fun onAddDrinkClick() {
        optionsSheet?.f2()
        val icon = R.drawable.ic_drink_cup.getResourceEntryName(requireContext())
        showDrinkEditor(
            Drink(icon = icon),
            isDefaultCapacity = true,
            showMl = false
        )
    }

    companion object
}
