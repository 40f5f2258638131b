/*
 * Shows a paged list of device event records fetched through UDPControl and turns each record's
 * numeric type, code, level and status into display text. onCreate inflates the layout, pads it
 * for the system bars, wires the reload, refresh and load-more listeners in initView, then
 * requests the first page. getArmErroList asks for currentPage and, on success, appends the
 * decoded rows to erroList, which the adapter was built with, and refreshes the adapter from it.
 * currentPage, maxPage and erroList are shared between the listeners and the network callbacks: a
 * refresh resets the page and clears the list before fetching, load more advances the page, and a
 * failure steps it back.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.ArmErro
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.network.UDPControl
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityArmErroBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class ArmErroActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs, and every listener and callback reads views
     * through it, so nothing may touch it earlier.
     */
    private lateinit var binding: ActivityArmErroBinding

    /**
     * One-based page number sent with each request; refresh sets it to 1, load more raises it by
     * one, and onFailure lowers it again when it is above 1.
     */
    private var currentPage = 1
    /**
     * Last page number, taken from the "Total" field of each successful response; it starts at 1,
     * so a load more before any response arrives is refused as if no more data existed.
     */
    private var maxPage = 1

    /**
     * The same list is handed to the adapter and to replaceAll; rows from every page are appended
     * here and removed only by pull-to-refresh.
     */
    private var erroList: ArrayList<ArmErro> = ArrayList();
    /**
     * Operation-event texts, chosen by the record's num when its type is 2; index 0 is a single
     * space, and num 4 or higher gives an empty string.
     */
    private val opetionEvent = arrayListOf(
        " ",
        "Data dump",
        "Program upgrade",
        "System reset"
    )

    /**
     * Alarm texts, chosen by num when the type is 1; num 0 through 18 have a text, and anything
     * higher gives an empty string.
     */
    private val alarmEvent = arrayListOf(
        "PV1 input overvoltage",
        "PV1 input undervoltage/reverse protection",
        "PV1 high open circuit voltage",
        "PV1 voltage drop",
        "PV1 lock protection",
        "PV1 reserved alarm 1",
        "PV1 reserved alarm 2",
        "PV1 reserved alarm 3",
        "PV2 input overvoltage",
        "PV2 input undervoltage/reverse protection",
        "PV2 high open circuit voltage",
        "PV2 voltage drop",
        "PV2 lock protection",
        "PV2 reserved alarm 1",
        "PV2 reserved alarm 2",
        "PV2 reserved alarm 3",
        "Battery overvoltage",
        "Battery undervoltage",
        "Battery connection failure"
    )

    /**
     * Fault texts for type 0, keyed by the decimal string of num with keys running without gaps
     * from "0" to "102", so size is 103 and getConent's size check admits exactly the keys
     * present. For example, num 44 looks up "44" and gives "GFCI fault", while num 103 fails the
     * check and is shown as "103".
     */
    private val errorEventMap = buildMap {
        put("0", "PV1 high charging voltage")
        put("1", "PV1 high current")
        put("2", "PV1 high charging current")
        put("3", "PV1 high leaking current")
        put("4", "PV1 over current quick-break")
        put("5", "PV1 charge startup failure")
        put("6", "PV1 overload")
        put("7", "PV1 running in high voltage")
        put("8", "PV2 high charging voltage")
        put("9", "PV2 high current")
        put("10", "PV2 high charging current")
        put("11", "PV2 high leaking current")
        put("12", "PV2 over current quick-break")
        put("13", "PV2 charge startup failure")
        put("14", "PV2 overload")
        put("15", "PV2 running in high voltage")
        put("16", "BUS high voltage")
        put("17", "BUS low voltage")
        put("18", "BUS high current")
        put("19", "PV1 relay short circuit")
        put("20", "PV2 relay short circuit")
        put("21", "PV1 low charging voltage")
        put("22", "PV2 low charging voltage")
        put("23", "ADC zero calibration failure")
        put("24", "PV reserved fault 2")
        put("25", "PV reserved fault 3")
        put("26", "PV reserved fault 4")
        put("27", "PV reserved fault 5")
        put("28", "PV reserved fault 6")
        put("29", "PV reserved fault 7")
        put("30", "PV reserved fault 8")
        put("31", "PV reserved fault 9")
        put("32", "Battery voltage imbalance")
        put("33", "Battery over voltage")
        put("34", "Battery under voltage")
        put("35", "BUS over voltage")
        put("36", "BUS under voltage")
        put("37", "BUS imbalance")
        put("38", "L1 overload")
        put("39", "L2 overload")
        put("40", "L1 inverse short circuit")
        put("41", "L2 inverse short circuit")
        put("42", "DC soft start failure")
        put("43", "Inverter voltage quick-break")
        put("44", "GFCI fault")
        put("45", "L1 over current quick-break")
        put("46", "L2 over current quick-break")
        put("47", "12V power down")
        put("48", "Grid over frequency")
        put("49", "Grid under frequency")
        put("50", "PCS reserved fault 0")
        put("51", "PCS reserved fault 1")
        put("52", "L1 over voltage")
        put("53", "L2 over voltage")
        put("54", "L1 under voltage")
        put("55", "L2 under voltage")
        put("56", "Inverse over voltage 1")
        put("57", "Inverse over voltage 2")
        put("58", "Inverse under voltage 1")
        put("59", "Inverse under voltage 2")
        put("60", "BUS over current")
        put("61", "DCI fault")
        put("62", "Overload")
        put("63", "Error self-lock")
        put("64", "DC relay fault")
        put("65", "Grid relay failsure")
        put("66", "Generator relay fault")
        put("67", "Inverse relay fault")
        put("68", "GFCI device failure")
        put("69", "Zero calibration failure")
        put("70", "PCS CAN communication fault")
        put("71", "PCS reserved fault 7")
        put("72", "PCS reserved fault 8")
        put("73", "PCS reserved fault 9")
        put("74", "PCS reserved fault 10")
        put("75", "PCS reserved fault 11")
        put("76", "PCS reserved fault 12")
        put("77", "PCS reserved fault 13")
        put("78", "PCS reserved fault 14")
        put("79", "PCS reserved fault 15")
        put("80", "ARM-PCS connection failure")
        put("81", "ARM-PV connection failure")
        put("82", "ARM-EEPROM failure")
        put("83", "High temperature")
        put("84", "Fan 1 fault")
        put("85", "Fan 2 fault")
        put("86", "Fan 3 fault")
        put("87", "Communication fault with EMS")
        put("88", "High temperature power reduction")
        put("89", "Communication fault with EMS(init)")
        put("90", "PCS calibration parameter initialization timed out")
        put("91", "Abnormal meter data received")
        put("92", "Discharge power to the grid exceeds the limits")
        put("93", "PV sleep state")
        put("94", "ARM reserved fault 1")
        put("95", "ARM reserved fault 2")
        put("96", "AFCI communication fault")
        put("97", "AFCI arc IO fault")
        put("98", "AFCI arc register fault(Channel 1)")
        put("99", "AFCI arc register fault(channel 2)")
        put("100", "AFCI arc register fault(channel 3)")
        put("101", "AFCI arc register fault(channel 4)")
        put("102", "AFCI self-test failed")
    }

    private val erroEvent = arrayListOf(
        "PV1 high charging voltage",
        "PV1 high current",
        "PV1 high charging current",
        "PV1 high leaking current",
        "PV1 over current quick-break",
        "PV1 charge startup failure",
        "PV1 overload",
        "PV1 running in high voltage",

        "PV2 high charging voltage",
        "PV2 high current",
        "PV2 high charging current",
        "PV2 high leaking current",
        "PV2 over current quick-break",
        "PV2 charge startup failure",
        "PV2 overload",
        "PV2 running in high voltage",

        "BUS high voltage",
        "BUS low voltage",
        "BUS high current",
        "PV1 relay short circuit",
        "PV2 relay short circuit",
        "PV1 low charging voltage",
        "PV2 low charging voltage",
        "ADC zero calibration failure",

        "PV reserved fault 2",
        "PV reserved fault 3",
        "PV reserved fault 4",
        "PV reserved fault 5",
        "PV reserved fault 6",
        "PV reserved fault 7",
        "PV reserved fault 8",
        "PV reserved fault 9",

        "Battery voltage imbalance",
        "Battery over voltage",
        "Battery under voltage",
        "BUS overvoltage",
        "BUS undervoltage",
        "BUS imbalance",
        "L1 overload",
        "L2 overload",


        "L1 inverse short circuit",
        "L2 inverse short circuit",
        "DC soft start failure",
        "GFCI fault",
        "L1 over current quick-break",
        "L2 over current quick-break",
        "12V power down",
        "Grid over frequency",

        "Grid under frequency",
        "L1 overvoltage",
        "L2 overvoltage",
        "L1 undervoltage",
        "L2 undervoltage",
        "Inverse overvoltage 1",
        "Inverse overvoltage 2",
        "Inverse undervoltage 1",


        "Inverse undervoltage 1",
        "BUS overcurrent",
        "DCI fault",
        "Overload",
        "Error self-lock",
        "DC relay fault",
        "Network relay fault",
        "Generator relay fault",


        "Inverse relay fault",
        "GFCI device failure",
        "Zero calibration failure",
        "PCS reserved fault 6",
        "PCS reserved fault 7",
        "PCS reserved fault 8",
        "PCS reserved fault 9",
        "PCS reserved fault 10",


        "PCS reserved fault 11",
        "PCS reserved fault 12",
        "PCS reserved fault 13",
        "PCS reserved fault 14",
        "PCS reserved fault 15",
        "ARM-PCS connection failure",
        "ARM-PV connection failure",
        "ARM-EEPROM failure",


        "High temperature",
        "Fan 1 fault",
        "Fan 2 fault",
        "Fan 3 fault",
        "Communication fault with EMS",
        "High temperature power reduction",
        "Communication fault with EMS(init)",
        "PCS calibration parameter initialization timed out",


        "Abnormal meter data received",
        "Discharge power to the grid exceeds the limits",
        "PV sleep state",

        "AFCI communication fault",
        "AFCI arc IO fault",
        "AFCI arc register fault(Channel 1)",
        "AFCI arc register fault(channel 2)",
        "AFCI arc register fault(channel 3)",
        "AFCI arc register fault(channel 4)",
        "AFCI self-test failed"
    )

    /**
     * Order matters: the binding and content view must exist before initView attaches listeners
     * and the adapter, and getArmErroList then loads page 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityArmErroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge the content draws behind the system bars, so the root is padded by
        // their sizes; the insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        getArmErroList();
    }

    private fun initView() {
        // Tapping reload shows the loading view and fetches currentPage again without clearing the
        // rows already loaded.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            getArmErroList()
        }

        // Resetting the page and clearing the list before the request makes the response rebuild
        // the list from page 1, so no stale rows stay after a refresh.
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            erroList.clear()
            getArmErroList()
        }

        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // When the last known page is already loaded, the footer is switched to its no-more-data
        // state and no request is sent. For example, with maxPage 3 and currentPage 3, pulling up
        // sends nothing.
        binding.refreshLayout.setOnLoadMoreListener {
            if (currentPage == maxPage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            // Raised before the request is sent, so a failed load-more is undone by the decrement
            // in onFailure and the same page is asked for again next time.
            currentPage++
            getArmErroList()
        }

        binding.rcErro.layoutManager = LinearLayoutManager(this)
        // Anonymous QuickAdapter bound to erroList and the alarm item layout; convert fills one
        // row per record.
        binding.rcErro.adapter =
            object :
                QuickAdapter<ArmErro>(
                    this,
                    erroList,
                    R.layout.device_setting_upcs_alarm_item
                ) {
                override fun convert(
                    holder: QuickViewHolder?,
                    item: ArmErro?,
                    position: Int
                ) {
                    holder?.setText(R.id.tv_time, item?.time)
                    // The id is shown through toString, so a missing item prints as "null" here.
                    holder?.setText(R.id.tv_num, item?.id.toString())

                    // Content comes from type and num, level from classtype, and status from
                    // status, each passed through the lookup methods below.
                    holder?.setText(R.id.tv_content, getConent(item?.type!!, item.num))
                    holder?.setText(R.id.tv_class, getclass(item?.classtype!!))
                    holder?.setText(R.id.tv_status, getstatus(item?.status!!))
                    // Both views are made visible on every bind, so recycled rows always show
                    // level and status.
                    holder?.setVisible(R.id.tv_class, View.VISIBLE)
                    holder?.setVisible(R.id.tv_status, View.VISIBLE)
                }
            }
    }

    /**
     * Maps level 0 to 3 to "Level 0" through "Level 3"; any other value gives a single space. For
     * example, 2 gives "Level 2" and 7 gives " ".
     */
    fun getclass(type : Int) : String {
        var test = when (type)
        {
            0 -> "Level 0"
            1 -> "Level 1"
            2 -> "Level 2"
            3 -> "Level 3"
            else -> " "
        };
         return test;
    }

    fun getstatus(status : Int) : String {
        // Only 1 counts as active; 0 and every other value are shown as "Recovered".
        return if(status == 1) "Active" else "Recovered";
    }

    // type 0 looks up fault codes, 1 alarms, 2 operation events
    fun getConent(type : Int, num : Int) : String {
        // Out-of-range codes differ by type: a fault code past the last key is shown as the bare
        // number, while an alarm or operation code past its list gives an empty string. For
        // example, type 0 with num 150 gives "150", and type 1 with num 20 gives "".
        if(type == 0)
        {
            return if(num > errorEventMap.size - 1)  ""+num else errorEventMap.getValue(num.toString());
        } else if(type == 1)  {
            return if(num > alarmEvent.size - 1)  "" else alarmEvent.get(num);
        } else if(type == 2) {
            return if(num > opetionEvent.size - 1)  "" else opetionEvent.get(num);
        }

        // Any type other than 0, 1 or 2 gives an empty string.
        return "";
    }

    /**
     * Fetches currentPage through UDPControl; the callbacks update paging state, erroList and the
     * loading view, and onFailure wraps its view work in runOnUiThread.
     */
    private fun getArmErroList()
    {
        UDPControl.get().getArmErro(currentPage, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.hide()
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                    // Page 1 is never lowered, so a failed first load or refresh retries page 1.
                    if (currentPage > 1) currentPage--
                    // On a network failure the rows already loaded are kept. The indicators are
                    // finished, the page goes back, the loading view is hidden and a toast is shown.
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                // Called on every success, so the refresh indicator is ended whichever listener
                // started the request.
                binding.refreshLayout.finishRefresh()
                val resulthashMap: HashMap<String, Any> = GsonUtils.jsonStrToHashMap(result)
                if (resulthashMap.containsKey("Total")) {
                    // For example, a Total of 3.0 becomes "3.0", then 3.0, then maxPage 3.
                    maxPage = resulthashMap["Total"].toString().toDouble().toInt()
                }
                if (resulthashMap.containsKey("Rept")) {
                    // Each element of "Rept" is one record as a list of seven columns, given to
                    // ArmErro in column order; column 3 stays text and the other six are converted
                    // to Int.
                    val devs = resulthashMap["Rept"] as List<List<Any>>

                    // Rows are appended to what is already there, so successive load-more calls
                    // build up the whole list, while a refresh has emptied it first.
                    devs.forEach {
                        erroList.add(ArmErro(
                            it[0].toString().toDouble().toInt(),
                            it[1].toString().toDouble().toInt(),
                            it[2].toString().toDouble().toInt(),
                            it[3].toString(),
                            it[4].toString().toDouble().toInt(),
                            it[5].toString().toDouble().toInt(),
                            it[6].toString().toDouble().toInt()
                        ))
                    }

                    (binding.rcErro.adapter as QuickAdapter<ArmErro>).replaceAll(erroList)
                    // The load-more indicator is ended only when the response carries "Rept";
                    // without it only the refresh indicator is finished.
                    binding.refreshLayout.finishLoadMore()
                }

                // After each successful response, a non-empty list hides the loading view and
                // makes it invisible, while an empty list leaves it showing the message "No Data".
                runOnUiThread {
                    val isEmpty = erroList.isEmpty()
                    if (!isEmpty){
                        binding.loadingView.hide()
                        binding.loadingView.visibility = View.INVISIBLE
                    } else {
                        binding.loadingView.hide()
                        binding.loadingView.setMsgStr("No Data")
                    }
                }
            }
        })
    }


}
