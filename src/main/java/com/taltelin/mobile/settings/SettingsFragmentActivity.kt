/*
 * Builds the settings screen in code: a titled radio group with one button per appearance option,
 * checked from the stored night mode. When the user picks an option, the mode is read from the
 * button's tag, stored and then handed to AppCompatDelegate. The value is written before it is
 * applied, so a screen rebuilt after the mode change checks the new option.
 */
package com.taltelin.mobile.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * The app's settings screen: the appearance (light, dark, or as the system) for now. A choice is
 * stored under [DarkModeUtil.PREFERENCE_NIGHT_MODE] and applied to the whole app at once.
 */
class SettingsFragmentActivity : BaseActivity() {

    /**
     * Read in buildContent, which onCreate calls, so this lateinit field must be set before
     * setContentView runs.
     */
    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(buildContent())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate acts like the back button here.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun buildContent(): ScrollView {
        val padding = dp(PADDING_DP)
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        column.addView(TextView(this).apply {
            setText(R.string.settings_appearance_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP)
        })
        // A stored AUTO_BATTERY mode passes getPreferenceNightMode but matches none of the three
        // options, so in that case no button starts checked.
        val current = DarkModeUtil.getPreferenceNightMode(preferencesManager)
        val group = RadioGroup(this)
        APPEARANCE_OPTIONS.forEach { (mode, label) ->
            group.addView(RadioButton(this).apply {
                // A generated id is unique within the group, which the RadioGroup needs to keep
                // only one button checked; the mode itself travels in the tag.
                id = ViewGroup.generateViewId()
                setText(label)
                tag = mode
                // Set before the group's listener is attached below, so this initial state does
                // not call setNightMode.
                isChecked = mode == current
            })
        }
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            val mode = radioGroup.findViewById<RadioButton>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            setNightMode(mode)
        }
        column.addView(group)
        return ScrollView(this).apply { addView(column) }
    }

    private fun setNightMode(mode: Int) {
        // Picking the mode that is already stored writes and applies nothing.
        if (mode == DarkModeUtil.getPreferenceNightMode(preferencesManager)) return
        preferencesManager.setInteger(DarkModeUtil.PREFERENCE_NIGHT_MODE, mode)
        // AppCompat applies the default mode to its running activities, which can recreate this
        // one; onCreate then checks the value stored just above.
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Fractions are dropped, e.g. 16 dp at a density of 1.5 gives 24 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        private const val PADDING_DP = 16
        private const val TITLE_TEXT_SP = 18f

        // Buttons appear in this order; each pair holds a night mode and the string resource of
        // its label.
        private val APPEARANCE_OPTIONS = listOf(
            AppCompatDelegate.MODE_NIGHT_NO to R.string.settings_appearance_light,
            AppCompatDelegate.MODE_NIGHT_YES to R.string.settings_appearance_dark,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM to R.string.settings_appearance_system
        )

        /** The intent that opens the settings screen. */
        @JvmStatic
        fun buildIntent(context: Context): Intent = Intent(context, SettingsFragmentActivity::class.java)
    }
}
