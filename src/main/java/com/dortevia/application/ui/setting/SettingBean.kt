package com.dortevia.application.ui.setting

/**
 * One row of the settings list read from setting_ui_config.data: its title, the full class name
 * of the screen it opens, and the String extras that screen gets.
 */
class SettingBean(val name: String, val activity: String?, val parameter: Map<String, String>)
