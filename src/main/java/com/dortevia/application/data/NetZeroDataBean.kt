package com.dortevia.application.data

/** Net Zero 데이터 모델 */
data class NetZeroDataBean (
    // PV power
    val solarPw: Int = 0,
    // grid power
    val gridPw: Int = 0,
    // generator power
    val generaPw: Int = 0,
    // home usage power
    val homeUsagePw: Int = 0,
    // zero power 불일치 비율
    val zeroPercent: Int = 0,
    // zero power 유지 전압
    val zeroVoltage: Int = 0,
    // zero power 유지 전류
    val zeroAmpere: Int = 0,
    // zero power 연결 확인 용도(V, A 데이터로 판단불가 일 때 별도 확인) 1 : 적용, 0 : 미적용
    val zeroStatus: String = "",
    val fault : Int = 0
)
