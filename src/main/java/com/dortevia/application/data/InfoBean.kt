package com.dortevia.application.data

/** 상태 상세 목록의 한 줄 (isTitle: 구역 제목) */
class InfoBean(var name: String, var value: String, var isTitle: Boolean = false) {
    /**
     * Not a constructor parameter. It is false until set after the row is made.
     */
    var showGo = false
}
