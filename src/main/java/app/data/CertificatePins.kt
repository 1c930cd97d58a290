/*
 * Builds a single OkHttp CertificatePinner when the object is first used. It pins the host taken
 * from a fixed base URL to five SHA-256 hashes.
 */
package app.data

import okhttp3.CertificatePinner

object CertificatePins {
    private val hashes = arrayOf(
        "++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
        "9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="
    )

    val pins: CertificatePinner

    init {
        val sha256Pins = hashes.map { "sha256/$it" }
        val pinList = ArrayList<CertificatePinner.Pin>()
        // The pin pattern is the host part of the API base URL
        val pattern = "https://content.example/api/".removePrefix("https://").split("/").first()
        for (pin in sha256Pins) {
            pinList.add(CertificatePinner.Pin(pattern, pin))
        }
        // toSet drops any duplicate Pin before each one is added to the builder.
        pins = CertificatePinner.Builder().apply { pinList.toSet().forEach { add(it.pattern, it.toString()) } }.build()
    }
}
