package com.dortevia.application.data

/** 장치 목록과 그룹 목록 (list: 시리얼 번호 -> 장치) */
class JsonDeviceAndGroup : JsonBase() {
    /**
     * Values are typed Any, so Gson fills them with plain maps, lists or primitives; callers
     * convert each device themselves.
     */
    val list: Map<String, Any> = HashMap()

    val groupList: List<GroupItemModel>? = null
}
