package app.data

import P6.f_2
import P6.h_2

object CertificatePins {
    private val hashes = arrayOf(
        "++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
        "f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
        "NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
        "9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
        "KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="
    )

    val pins: h_2

    init {
        // Each hash gets the "sha256/" prefix, e.g. "abc=" becomes "sha256/abc=".
        val sha256Pins = hashes.map { "sha256/$it" }
        val pinList = ArrayList<f_2>()
        // The pin pattern is the host part of the API base URL
        val pattern = "https://content-server.example/api/".removePrefix("https://").split("/").first()
        for (pin in sha256Pins) {
            pinList.add(f_2(pattern, pin))
        }
        // Duplicate hashes collapse in the set, and every pin shares the same host pattern.
        pins = h_2(pinList.toSet(), null)
    }
}
