/*
 * Renders a device state record as readable text by joining three decoded labels with the state
 * code, the change time and the reason, and closing it with a right parenthesis. The data class
 * keeps its generated equality, hashing and copy, and only `toString` is replaced.
 */
package com.zebra.mdna.dg.features

import app.util.CharCursor
import support.CharDecoder
import support.DeviceSeedSource
import app.util.LegacyUtils
import app.util.RandomBits
import app.util.SeedProvider
import support.TextDecoder

data class DeviceStateModel(val deviceState : Int, val deviceStateChangedAt : Long , val stateChangeReason : String) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(LegacyUtils.decodeStringKeyed("", (RandomBits.getSeed() xor 0x4596).toShort(), (RandomBits.getSeed() xor 0x4713).toShort()))
            .append(deviceState)
            .append(TextDecoder.decode("", (SeedProvider.getSeed() xor 0xffffa34b.toInt()).toShort(), (SeedProvider.getSeed() xor 0xffffe3e4.toInt()).toShort()))
            .append(deviceStateChangedAt)
        // Decode the label placed before the state change reason
        val reasonLabelKey = (DeviceSeedSource.getSeed() xor 0x35bb).toShort()
        // The array is sized to the source text, so each source character fills one slot, and the
        // index counts the slots filled.
        val reasonLabelCodes = IntArray("".length)
        val reasonLabelCursor = CharCursor("")
        var reasonLabelIndex = 0
        while (reasonLabelCursor.hasNext()) {
            val c = reasonLabelCursor.next()
            val decoder = CharDecoder.of(c)
            // The shift is the key xor the position. For example, key 0x10 at position 3 moves the
            // character back by 0x13 in its decoder's range.
            reasonLabelCodes[reasonLabelIndex] = decoder.fromIndex(decoder.toIndex(c) - (reasonLabelKey.toInt() xor reasonLabelIndex))
            reasonLabelIndex++
        }
        // Only the slots written so far are turned into a string. The reason follows, and the
        // closing parenthesis is added last.
        return builder.append(String(reasonLabelCodes, 0, reasonLabelIndex)).append(stateChangeReason).append(')').toString()
    }
}
