package com.dortevia.application.data

/** 펌웨어 업그레이드 항목 */
class UpgraceModel {
    /** assets/device_upgrade_ui_config.json 의 한 항목 (FwName, CVkey, UVkey) */
    class UpgraceBean(val fwName: String, val cVkey: String, val uVkey: String)

    /** 서버의 새 펌웨어 이미지 (FwDesc, FwName, FwVer, ImageType, ReleaseTime) */
    class UpgraceImageBean(
        val fwDesc: String,
        val fwName: String,
        val fwVer: String,
        val imageType: String,
        val releaseTime: String
    )
}
