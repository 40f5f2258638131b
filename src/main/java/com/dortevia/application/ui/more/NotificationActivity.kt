/*
 * Shows the signed-in user's notification list by merging a per-user object cache, a local
 * database and a server fetch into one in-memory list behind a RecyclerView with three row types.
 * initData clears the list and refills it from the cache. It then requests messages from the
 * server, inserting each into the database, sorting, re-caching and handing the list to refreshUI.
 * Authorization rows can be accepted or rejected through authorizationType, which writes the
 * outcome back to the list, database and cache. A long press removes a row from all three through
 * deleteMsgAction.
 */
package com.dortevia.application.ui.more

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickMultiSupport
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.NotificationMsgModel
import com.dortevia.application.db.NotificationDatabase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.application.utils.ObjectSaveUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityNotificationBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as both the screen and the QuickMultiSupport that the adapter asks, per item, for view
 * type, layout and span.
 */
class NotificationActivity: BaseActivity(), QuickMultiSupport<NotificationMsgModel> {

    private lateinit var binding: ActivityNotificationBinding
    /**
     * The one list that everything reads and writes: the adapter is built over it, positions from
     * convert index into it, and it is what gets saved to the object cache.
     */
    private val messageModelArray = ArrayList<NotificationMsgModel>();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initData runs before initView, so cached entries are already in the list when the
        // adapter is created over it.
        initData()
        initView()

    }
    private fun initView(){
        if(!binding.topNav.hasOnClickListeners()){
            binding.topNav.backBtn?.setOnClickListener{finish()}
        }
        // The settings button is hidden when logged out; its listener is still attached, but a
        // GONE view cannot be tapped.
        if(SharedPreferencesUtil.get().getIsLogin()){
            binding.topNav.getrLeftBtn()?.visibility = View.VISIBLE
        }else{
            binding.topNav.getrLeftBtn()?.visibility = View.GONE
        }
        binding.topNav.getrLeftBtn()?.setOnClickListener{
            startActivity(Intent(this,NotificationSettingActivity::class.java))
        }
        // Only pull-to-refresh is used, and each pull reruns initData, which rebuilds the list
        // from scratch.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
        // A span count of 1 gives a single column; isSpan returns true for every item.
        binding.notificationRecyc.layoutManager = GridLayoutManager(this,1)
        binding.notificationRecyc.adapter = object : QuickAdapter<NotificationMsgModel>(this,messageModelArray,this@NotificationActivity){
            override fun convert(
                holder: QuickViewHolder?,
                item: NotificationMsgModel?,
                position: Int
            ) {

                // The authorization layout is filled when the view type is 0 or the message type
                // is DEV_AUTH, which getItemViewType maps to 0 anyway.
                if(holder?.itemViewType ==0||(item?.msgType=="DEV_AUTH")){
                    val msg = "Sub-owner authorazation request from ${item?.fromUserEmail}.If you approve it,He/She will be to control the device(${item?.devSn})" +
                            "through Savant Power Storage"
                    holder?.setText(R.id.tv_msg,msg)
                    holder?.setText(R.id.tv_day_and_time,item?.time)
                    // Only 0 shows the accept and reject buttons. Any other value shows the status
                    // text: 1 reads "Accepted", and anything else reads "Rejected", including -1
                    // set after a failed request.
                    if(item?.isAccepted==0){
                        holder?.setVisible(R.id.ll,View.VISIBLE)
                        holder?.setVisible(R.id.tv_accepted,View.GONE)
                        holder?.setOnClickListener(R.id.tv_reject){
                            Log.i("NotificationActivity", "Reject button 被点击")
                            // The flag is set on the item before the request; authorizationType
                            // overwrites it with the server outcome or -1.
                            item?.isAccepted = 2
                            authorizationType(2,position)
                        }
                        holder?.setOnClickListener(R.id.btn_accept){
                            Log.i("NotificationActivity", "Accept button 被点击")
                            item?.isAccepted = 1
                            authorizationType(1,position)
                        }
                    }else{
                        holder?.setVisible(R.id.tv_accepted,View.VISIBLE)
                        holder?.setVisible(R.id.ll,View.GONE)
                        holder?.setText(R.id.tv_accepted,if (item?.isAccepted==1)"Accepted" else "Rejected")
                    }

                }
                Log.i("NotificationActivity","position: ----- $position"+ "type:======" + holder?.itemViewType.toString())
                // Every row type gets the delete prompt. The position captured here is the index
                // at bind time and is used to remove from messageModelArray.
                holder?.setOnLongClickListener {
                    Log.i("NotificationActivity","触发长按交互按钮")
                    // The dialog width is the screen width minus 80 pixels, e.g. 1080 gives 1000.
                    // Both buttons return false, so the dialog closes after either choice.
                    MessageDialog.show(getString(R.string.restor_tips_title),"Are you sure you want to delete this message?","Delete","Cancel").setOkButton { dialog, v ->
                        deleteMsgAction(position)
                        false
                    }.setCancelButton { dialog, v ->
                        false
                    }.setCancelable(false).setMaxWidth(applicationContext.resources.displayMetrics.widthPixels.minus(80))
                    // Returning true consumes the long press so it is not also handled as a click.
                    true
                }
                // Type 1 covers every message type other than DEV_AUTH and DEV_ALARM and shows
                // only the description and time.
                if(holder?.itemViewType==1){
                    holder.setText(R.id.tv_msg,item?.msgDesc)
                    holder?.setText(R.id.tv_day_and_time,item?.time)
                }
                // Alarm rows show code, title and description instead of the sender text.
                if (holder?.itemViewType ==2){
                    holder?.setText(R.id.message_id,"ID:${item?.code}")
                    holder?.setText(R.id.message_time,item?.time)
                    holder?.setText(R.id.message_sn,item?.title)
                    holder?.setText(R.id.message_detail,item?.descriptionStr)
                }

            }

        }

    }
    private fun initData(){
        // Clearing first keeps a refresh from stacking a second copy of the cache on the list.
        messageModelArray.clear()
        val userName = SharedPreferencesUtil.get().getUserEmail()
        val notificationDatabase = NotificationDatabase();
        notificationDatabase.selectMessage(this@NotificationActivity,userName);
        // The cache key is the user email followed by "Notification". If the cast or the read
        // throws, the cache is treated as absent.
        val cacheObjectArray:ArrayList<NotificationMsgModel>? = try {
             ObjectSaveUtils().getObject(this,"${userName}"+"Notification") as ArrayList<NotificationMsgModel>
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            null
        }

        /**
         * 使用本地缓存消息作为内存缓存
         */
            if(cacheObjectArray!=null&&!cacheObjectArray.isNullOrEmpty()){
                messageModelArray.addAll(cacheObjectArray);
            }
        // Both callbacks stop the refresh animation and end in refreshUI, so the cached list is
        // shown even when the request fails.
        FunctionApi.getNotificationPom(object:RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                binding.refreshLayout.finishRefresh()
                showToastLong(R.string.No_Internet).iconError()
                refreshUI()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                binding.refreshLayout.finishRefresh()
                val jsonHashMap = GsonUtils.jsonStrToHashMap(result);
                // Without a Message key, the list keeps only the cached entries, though refreshUI
                // still runs.
                if(jsonHashMap.containsKey("Message")){

                    // If Message is not a list of maps, the cast fails and an empty list is used,
                    // so nothing is added.
                    val list: List<HashMap<String, Any>> = try {
                        jsonHashMap["Message"] as ArrayList<HashMap<String, Any>>
                    } catch (e: Exception) {
                        ArrayList<HashMap<String, Any>>()
                    }
                    for (i in list){
                        val toUserEmail = if (i.containsKey("ToUserEmail")) i["ToUserEmail"] as String else ""
                        // Numeric ids go through string and double before int, so 12 and 12.0 both
                        // give 12; a missing key gives -1.
                        val toUserID = if (i.containsKey("ToUserID")) i["ToUserID"].toString().toDouble().toInt() else -1
                        val fromUserEmail = if (i.containsKey("FromUserEmail")) i["FromUserEmail"] as String else ""
                        val fromUserId = if (i.containsKey("FromUserId")) i["FromUserId"].toString().toDouble().toInt() else -1
                        val devName = if (i.containsKey("DevName")) i["DevName"] as String else ""
                        val devDesc = if (i.containsKey("DevDesc")) i["DevDesc"] as String else ""
                        val devId = if (i.containsKey("DevId")) i["DevId"].toString().toDouble().toInt() else -1
                        val fromUserName = if (i.containsKey("FromUserName")) i["FromUserName"] as String else ""
                        val msgType = if (i.containsKey("MsgType")) i["MsgType"] as String else ""
                        val msgDesc = if (i.containsKey("MsgDesc")) i["MsgDesc"] as String else ""

                        val time:String = if (i.containsKey("Time")) {
                            val timestamp = i["Time"]
                            // Only Long or Int values are read as epoch seconds and scaled to
                            // milliseconds, e.g. 90 becomes 90000. Any other value, such as a
                            // Double or text, is kept as its toString.
                            if ((timestamp is Long) || (timestamp is Int)) {
                                val timestampLong = (timestamp as Number).toLong()
                                val date = Date(timestampLong * 1000)
                                SimpleDateFormat("yyyy-MM-dd    HH:mm",Locale.US).format(date)
                            } else {
                                i["Time"].toString()
                            }
                        } else {""}
                        val devSn = if (i.containsKey("DevSn")) i["DevSn"] as String else ""
                        val code = if (i.containsKey("Code")) i["Code"] as String else ""
                        val description = if (i.containsKey("Description")) i["Description"] as String else ""
                        val title = if (i.containsKey("Title")) i["Title"] as String else ""

                        // The full server map is kept as a string; authorizationType later sends
                        // it back as the Data field.
                        val originalStr =  JsonParseUtil().parseObject2String(i)

                        val messageModel = NotificationMsgModel(toUserEmail,toUserID,fromUserEmail,fromUserId,devName,devDesc,devId,fromUserName,msgType,msgDesc,time,0,devSn,originalStr,code,description,title)
                        //将数据保存到数据库
                        notificationDatabase.insertMessage(this@NotificationActivity,messageModel)
                        messageModelArray.add(messageModel);
                    }
                    if(messageModelArray.size>1){
                        // Sorting compares the time strings as text. Zero-padded yyyy-MM-dd HH:mm
                        // strings order the same way as the times they show.
                        messageModelArray.sortByDescending { it.time }
                    }
                    // The cache is written after sorting, so the next initData starts from the
                    // sorted list.
                    ObjectSaveUtils().saveObject(this@NotificationActivity,"${userName}"+"Notification",messageModelArray);
                    Log.i("remote request","-------------")
                }
                refreshUI()
            }

        })
    }
    private fun refreshUI(){
        runOnUiThread{
            // With an empty list, the placeholder is brought to the front and pull-to-refresh is
            // disabled.
            if(messageModelArray.isNullOrEmpty()){
                binding.llNoNotifiy.visibility = View.VISIBLE;
                binding.llNoNotifiy.bringToFront();
                binding.refreshLayout.setEnableRefresh(false)
            }else{
                binding.llNoNotifiy.visibility = View.GONE;
                binding.refreshLayout.setEnableRefresh(true)
            }
            (binding.notificationRecyc.adapter as QuickAdapter<NotificationMsgModel>).replaceAll(messageModelArray)
        }

    }
    /**
     * Must stay in step with getLayoutId and the checks in convert: DEV_AUTH is 0, DEV_ALARM is 2
     * and all other types are 1.
     */
    override fun getItemViewType(data: NotificationMsgModel?): Int {
        return if(data?.msgType=="DEV_AUTH"){
            0;
        }else if(data?.msgType =="DEV_ALARM"){
            2;
        }else{
            1;
        }
    }

    /**
     * Gives the layout for the same three cases as getItemViewType, in the same order.
     */
    override fun getLayoutId(data: NotificationMsgModel?): Int {
        return if(data?.msgType=="DEV_AUTH"){
            R.layout.item_notify_1;
        }else if(data?.msgType=="DEV_ALARM"){
            R.layout.item_nofify_3;
        }else{
            R.layout.item_notify_2;
        }
    }
    /**
     * accept is 1 for accept and 2 for reject. Any other value sends no Action key.
     */
    fun authorizationType(accept: Int, position: Int){
        WaitDialog.show("Loading...")
        // position must still be a valid index into messageModelArray, as captured when the row
        // was bound.
        val messageModel = messageModelArray.get(position);
        val param = HashMap<String, Any>()
        val originalStr = messageModel.originalStr
        param["Data"] = originalStr
        if(accept==1){
            param["Action"] = "Accecpt"
        }
        if (accept==2){
            param["Action"] = "Deny"
        }
        FunctionApi.grantDeviceAuthPom(param,object : RequestCallBack{

            override fun onFailure(call: Call, e: IOException) {
                TipDialog.show(getString(R.string.No_Internet),WaitDialog.TYPE.ERROR)
                // On network failure the flag is set to -1, but the database, cache and list
                // display are not updated here.
                messageModel.isAccepted = -1
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val resultMap = GsonUtils.jsonStringToHashMap(result)
                // An Error value such as 3.0 becomes the key "3" for the errorMap lookup. A
                // missing key or 0 counts as success.
                if(resultMap.containsKey("Error")&&resultMap["Error"].toString().toDouble().toInt()!=0){
                    val key = resultMap["Error"].toString().toDouble().toInt().toString();
                    if(FunctionApi.errorMap.containsKey(key)){
                        TipDialog.show(FunctionApi.errorMap[key], WaitDialog.TYPE.WARNING);
                    }else{
                        TipDialog.show("Operation failed", WaitDialog.TYPE.WARNING);
                    }
                    messageModel.isAccepted = -1;
                }else {
                    messageModel.isAccepted = accept;
                    TipDialog.show(getString(R.string.login_success),WaitDialog.TYPE.SUCCESS)
                }
                val notificationDatabase = NotificationDatabase();
                // The database row is found by devId and time. isAccepted was assigned just above,
                // so the non-null assertion holds.
                notificationDatabase.updateMessage(this@NotificationActivity,messageModel.isAccepted!!,messageModel.devId,messageModel.time);
                ObjectSaveUtils().saveObject(this@NotificationActivity,"${SharedPreferencesUtil.get().getUserEmail()}"+"Notification",messageModelArray);
                runOnUiThread {
                    (binding.notificationRecyc.adapter as QuickAdapter<NotificationMsgModel>).notifyDataSetChanged();
                }

            }

        })
    }
    /**
     * Runs from the delete dialog. It removes the entry from the list, the database (by devId and
     * time) and the cache, then updates the empty state and the adapter.
     */
    fun deleteMsgAction(position: Int){
        val messageModel = messageModelArray.get(position);
        messageModelArray.removeAt(position);
        NotificationDatabase().deleteMessage(this,messageModel.devId,messageModel.time)
        ObjectSaveUtils().saveObject(this,"${SharedPreferencesUtil.get().getUserEmail()}"+"Notification",messageModelArray);
        if(messageModelArray.isNullOrEmpty()||messageModelArray==null){
            binding.llNoNotifiy.visibility = View.VISIBLE;
            binding.llNoNotifiy.bringToFront();
            binding.refreshLayout.setEnableRefresh(false)
        }else{
            binding.llNoNotifiy.visibility = View.GONE;
            binding.refreshLayout.setEnableRefresh(true)
        }
        (binding.notificationRecyc.adapter as QuickAdapter<NotificationMsgModel>)?.replaceAll(messageModelArray)
    }
    /**
     * Matches the three values getItemViewType can return.
     */
    override fun getViewTypeCount(): Int {
        return 3;
    }
    /**
     * Every item spans the full row.
     */
    override fun isSpan(data: NotificationMsgModel?): Boolean {
        return true
    }
}
