package com.dortevia.application.ui.setting

/**
 * 网络配置列表的一行：标题、是否可进入配置、显示的信息、点击打开的界面（null 时不可打开）
 */
data class NetworkConfigBean(val title: String, val isConfig: Boolean, val info: String, val activity: Class<*>?)
