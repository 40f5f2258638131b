/*
 * Shows twelve integer settings, each keyed by a numeric string, as percentages of 12500 in a grid
 * inflated through view binding, and colours each one by whether it matches a baseline.
 * updateConfig is the single path that writes values: it formats and colours every key present in
 * params and records the raw integer in currentConfig, which getCurrentConfig exposes.
 * resetDefaultConfig feeds the stored defaults through the same path, while setDefaultConfig only
 * swaps the baseline. updateHECO and updateNormal change just the six row labels, independently of
 * the value updates.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridActivePowerReactivePowerChartBinding
import java.util.Locale

class UpcsGridActivePowerReactivePowerChartView : GridLayout {
    /**
     * Set by init from every constructor and attached to this view, so it is ready before any
     * public method runs.
     */
    lateinit var binding: ViewUpcsGridActivePowerReactivePowerChartBinding
    /**
     * Each key feeds exactly one text view in updateConfig; keys outside these twelve are ignored
     * there.
     */
    private var defaultConfig: Map<String, Int> = mapOf(
        "89" to 12500,
        "92" to -5500,
        "88" to 6250,
        "91" to 0,
        "87" to 2500,
        "90" to 0,
        "93" to -2500,
        "96" to 0,
        "94" to -6250,
        "97" to 0,
        "95" to -12500,
        "98" to 5500
    )
    /**
     * Starts empty and gains an entry only for keys passed to updateConfig; the stored values are
     * Int even though the map is typed Any.
     */
    private var currentConfig: MutableMap<String, Any> = mutableMapOf()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding =
            ViewUpcsGridActivePowerReactivePowerChartBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }

    /**
     * No redraw happens here; call resetDefaultConfig to display the new baseline.
     */
    fun setDefaultConfig(config: Map<String, Int>) {
        defaultConfig = config
    }

    fun resetDefaultConfig() {
        // Because the same map is both value and baseline, every key it contains is shown in
        // white. A key missing from it keeps its previous text, colour and currentConfig entry.
        updateConfig(defaultConfig, defaultConfig)
    }

    /**
     * The internal map itself is returned, so later updateConfig calls show up through a reference
     * a caller already holds.
     */
    fun getCurrentConfig(): Map<String, Any> = currentConfig

    /**
     * Values and colours are left alone; only the left-hand labels are rewritten.
     */
    fun updateHECO() {
        binding.leftRow1.text = "PQ3(Gen)"
        binding.leftRow2.text = "PQ2(Gen)"
        binding.leftRow3.text = "PQ1(Gen)"
        binding.leftRow4.text = "P'Q'1(Load)"
        binding.leftRow5.text = "P'Q'2(Load)"
        binding.leftRow6.text = "P'Q'3(Load)"
    }

    fun updateNormal() {
        binding.leftRow1.text = "PQ3"
        binding.leftRow2.text = "PQ2"
        binding.leftRow3.text = "PQ1"
        binding.leftRow4.text = "P'Q'1"
        binding.leftRow5.text = "P'Q'2"
        binding.leftRow6.text = "P'Q'3"
    }

    // Values are shown as a percentage of 12500; entries differing from the defaults are highlighted
    fun updateConfig(params: Map<String, Int>, defaultParams: Map<String, Int>) {
        // Each block repeats one pattern. An absent key skips its cell. Otherwise the value is
        // scaled by 100 / 12500 and formatted with Locale.US, so the decimal separator is always a
        // dot. The cell takes the highlight colour when the value differs from the baseline, and a
        // missing baseline entry counts as 0. For example, 6250 becomes "50.0".
        if (params["89"] != null) {
            // The map value is already Int, so the round trip through String and Double returns it
            // unchanged.
            val P = params["89"].toString().toDouble().toInt()
            currentConfig.put("89", P)
            binding.pq3Power.text =
                String.format(Locale.US, "%.1f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["89"] ?: 0) {
                binding.pq3Power.setTextColor(Color.WHITE)
            } else {
                binding.pq3Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        // Q cells use "%.0f" and drop the decimal: the default -5500 gives -44.0 and shows "-44",
        // while 100 gives 0.8 and rounds to "1".
        if (params["92"] != null) {
            val P = params["92"].toString().toDouble().toInt()
            currentConfig.put("92", P)
            binding.pq3Q.text =
                String.format(Locale.US, "%.0f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["92"] ?: 0) {
                binding.pq3Q.setTextColor(Color.WHITE)
            } else {
                binding.pq3Q.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params["88"] != null) {
            val P = params["88"].toString().toDouble().toInt()
            currentConfig.put("88", P)
            binding.pq2Power.text =
                String.format(Locale.US, "%.1f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["88"] ?: 0) {
                binding.pq2Power.setTextColor(Color.WHITE)
            } else {
                binding.pq2Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params["91"] != null) {
            val P = params["91"].toString().toDouble().toInt()
            currentConfig.put("91", P)
            binding.pq2Q.text =
                String.format(Locale.US, "%.0f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["91"] ?: 0) {
                binding.pq2Q.setTextColor(Color.WHITE)
            } else {
                binding.pq2Q.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params["87"] != null) {
            val P = params["87"].toString().toDouble().toInt()
            currentConfig.put("87", P)
            binding.pq1Power.text =
                String.format(Locale.US, "%.1f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["87"] ?: 0) {
                binding.pq1Power.setTextColor(Color.WHITE)
            } else {
                binding.pq1Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // With the built-in defaults, 90, 91, 96 and 97 have a baseline of 0, so these cells start
        // white at "0" and any non-zero value highlights them.
        if (params["90"] != null) {
            val P = params["90"].toString().toDouble().toInt()
            currentConfig.put("90", P)
            binding.pq1Q.text =
                String.format(Locale.US, "%.0f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["90"] ?: 0) {
                binding.pq1Q.setTextColor(Color.WHITE)
            } else {
                binding.pq1Q.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        // The negPq cells below follow the same scaling; the default -2500 here shows "-20.0".
        if (params["93"] != null) {
            val P = params["93"].toString().toDouble().toInt()
            currentConfig.put("93", P)
            binding.negPq1Power.text =
                String.format(Locale.US, "%.1f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["93"] ?: 0) {
                binding.negPq1Power.setTextColor(Color.WHITE)
            } else {
                binding.negPq1Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params["96"] != null) {
            val P = params["96"].toString().toDouble().toInt()
            currentConfig.put("96", P)
            binding.negPq1Q.text =
                String.format(Locale.US, "%.0f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["96"] ?: 0) {
                binding.negPq1Q.setTextColor(Color.WHITE)
            } else {
                binding.negPq1Q.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params["94"] != null) {
            val P = params["94"].toString().toDouble().toInt()
            currentConfig.put("94", P)
            binding.negPq2Power.text =
                String.format(Locale.US, "%.1f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["94"] ?: 0) {
                binding.negPq2Power.setTextColor(Color.WHITE)
            } else {
                binding.negPq2Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params["97"] != null) {
            val P = params["97"].toString().toDouble().toInt()
            currentConfig.put("97", P)
            binding.negPq2Q.text =
                String.format(Locale.US, "%.0f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["97"] ?: 0) {
                binding.negPq2Q.setTextColor(Color.WHITE)
            } else {
                binding.negPq2Q.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        // The default -12500 for this key is the full negative scale and shows "-100.0".
        if (params["95"] != null) {
            val P = params["95"].toString().toDouble().toInt()
            currentConfig.put("95", P)
            binding.negPq3Power.text =
                String.format(Locale.US, "%.1f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["95"] ?: 0) {
                binding.negPq3Power.setTextColor(Color.WHITE)
            } else {
                binding.negPq3Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        // This is the last key; its default 5500 shows "44". After this block, currentConfig holds
        // every key that params contained.
        if (params["98"] != null) {
            val P = params["98"].toString().toDouble().toInt()
            currentConfig.put("98", P)
            binding.negPq3Q.text =
                String.format(Locale.US, "%.0f", 100 * P.toDouble() / 12500)
            if (P == defaultParams["98"] ?: 0) {
                binding.negPq3Q.setTextColor(Color.WHITE)
            } else {
                binding.negPq3Q.setTextColor(Color.parseColor("#FF9800"))
            }
        }
    }
}
