/*
 * Handles beacon region monitoring callbacks for the proximity screen, mostly by logging messages
 * that each callback rebuilds character by character from keyed values. Entering and exiting both
 * compare the region's first identifier with the view model's status text. Only an exit from the
 * matching region changes state: it replaces the activity's timer with a fresh one-shot task and
 * switches the view model to sync mode. The activity's timer, its scheduled flag and its view
 * model are the state shared across exit calls.
 */
package app.util

import com.zebra.mdna.dg.ui.proximity.ProximityActivity

import java.util.Timer

import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.Region

// Each loop below rebuilds a log message from its encoded form.
internal class RegionMonitorListener(private val activity: ProximityActivity) : MonitorNotifier {
  /**
   * Entering only logs; neither branch below touches the timer or the sync mode.
   */
  override fun didEnterRegion(region: Region) {
    // Both values are provider keys xored with fixed constants and truncated to Short, so they
    // take part in the arithmetic below as small signed numbers.
    val enterKey = (KeyProviderE.getKey() xor 0x5aef).toShort()
    val enterOffset = (KeyProviderE.getKey() xor 0x5753).toShort()
    val enterCodes = IntArray("".length)
    val enterReader = CodePointReader("")
    var enterIndex = 0
    while (enterReader.hasNext()) {
      val point = enterReader.next()
      val codec = CharCodec.of(point)
      // Each code point moves down by key plus position plus offset; with key 10, offset 3 and
      // index 2 it drops by 15.
      enterCodes[enterIndex] = codec.fromCode(codec.toCode(point) - (enterKey + enterIndex) - enterOffset)
      enterIndex++
    }
    // The array is sized by UTF-16 length, which is at least the code point count, so only the
    // first index entries are turned into text.
    Logger3.logLevel(activity.TAG, String(enterCodes, 0, enterIndex), 0)
    Logger3.log(activity.TAG, TextCrypto6.decodeWithKeys("", (SeedValueSource.seedValue() xor 0xffff9c7e.toInt()).toShort(), (SeedValueSource.seedValue() xor 0xffff9543.toInt()).toShort()) + activity.viewModel.statusText)
    Logger3.log(activity.TAG, CryptoUtils.decodeWithOffset("", (SeedGenerator.getSeed() xor 0xffff9afe.toInt()).toShort(), (SeedGenerator.getSeed() xor 0xffffa080.toInt()).toShort()) + region.id1)
    // Matching compares the string form of the region's first identifier with the current status
    // value; a null status never equals it.
    if (region.id1.toString() == activity.viewModel.statusText.value) {
      Logger3.logLevel(activity.TAG, StringDecoderC.decodeWithKey("", (XorShiftState.seedValue() xor 0xffffd60e.toInt()).toShort(), (XorShiftState.seedValue() xor 0xffffdbeb.toInt()).toShort()), 0)
    } else {
      Logger3.logLevel(activity.TAG, TextCrypto6.decodeStringPos("", (SeedGenerator.getSeed() xor 0xffffcfc7.toInt()).toShort()) + activity.viewModel.statusText, 0)
      val idKey = (SeedGenerator.getSeed() xor 0xffffc2f9.toInt()).toShort()
      val idCodes = IntArray("".length)
      val idReader = CodePointReader("")
      var idIndex = 0
      while (idReader.hasNext()) {
        val point = idReader.next()
        val codec = CharCodec.of(point)
        // Here each code point moves up by twice the key plus its position.
        idCodes[idIndex] = codec.fromCode(idKey + idKey + idIndex + codec.toCode(point))
        idIndex++
      }
      Logger3.logLevel(activity.TAG, String(idCodes, 0, idIndex) + region.id1, 0)
    }
  }

  /**
   * Logs the exit and, when the region matches the status text, restarts the timer and enters sync
   * mode; a non-matching exit only logs.
   */
  override fun didExitRegion(region: Region) {
    val exitKey = (KeyProviderC.getKey() xor 0xffffe33f.toInt()).toShort()
    val exitCodes = IntArray("".length)
    val exitReader = CodePointReader("")
    var exitIndex = 0
    while (exitReader.hasNext()) {
      val point = exitReader.next()
      val codec = CharCodec.of(point)
      val code = codec.toCode(point)
      val keys = KeyTable.values
      // The table entry cycles with the index, so with four entries index 5 uses entry 1; an empty
      // table would make the modulo throw.
      exitCodes[exitIndex] = codec.fromCode((keys[exitIndex % keys.size].toInt() xor (exitKey + exitKey + exitIndex)) + code)
      exitIndex++
    }
    Logger3.logLevel(activity.TAG, String(exitCodes, 0, exitIndex), 0)
    val statusKey = (KeyProviderE.getKey() xor 0x5104).toShort()
    val statusCodes = IntArray("".length)
    val statusReader = CodePointReader("")
    var statusIndex = 0
    while (statusReader.hasNext()) {
      val point = statusReader.next()
      val codec = CharCodec.of(point)
      // The shift is three times the key plus the position.
      statusCodes[statusIndex] = codec.fromCode(statusKey + statusKey + statusKey + statusIndex + codec.toCode(point))
      statusIndex++
    }
    Logger3.log(activity.TAG, String(statusCodes, 0, statusIndex) + activity.viewModel.statusText)
    val regionKey = (ShortKeySource.getKey() xor 0xffffbf7c.toInt()).toShort()
    val regionCodes = IntArray("".length)
    val regionReader = CodePointReader("")
    var regionIndex = 0
    while (regionReader.hasNext()) {
      val point = regionReader.next()
      val codec = CharCodec.of(point)
      // The shift is the key plus the position.
      regionCodes[regionIndex] = codec.fromCode(regionKey + regionIndex + codec.toCode(point))
      regionIndex++
    }
    Logger3.log(activity.TAG, String(regionCodes, 0, regionIndex) + region.id1)
    if (region.id1.toString() == activity.viewModel.statusText.value) {
      val matchKey = (KeyProviderE.getKey() xor 0x7290).toShort()
      val matchStep = (KeyProviderE.getKey() xor 0x55d3).toShort()
      val matchCodes = IntArray("".length)
      val matchReader = CodePointReader("")
      var matchIndex = 0
      while (matchReader.hasNext()) {
        val point = matchReader.next()
        val codec = CharCodec.of(point)
        val code = codec.toCode(point)
        val keys = KeyTable.values
        // The step scales the position before it is xored into the table entry.
        matchCodes[matchIndex] = codec.fromCode((keys[matchIndex % keys.size].toInt() xor (matchKey + matchKey + matchIndex * matchStep)) + code)
        matchIndex++
      }
      Logger3.logLevel(activity.TAG, String(matchCodes, 0, matchIndex), 0)
      try {
        // A previous timer is stopped only when the flag says one was scheduled; a failing cancel
        // is swallowed so purge still runs.
        if (activity.isTimerScheduled) {
          try {
            activity.timer?.cancel()
          } catch (ignore: Exception) {
          }
          activity.timer?.purge()
        }
        // A new Timer is needed because a cancelled java.util.Timer rejects further scheduling.
        activity.timer = Timer()
        // The task runs once, 3000 ms later, on the timer's own background thread.
        activity.timer?.schedule(TimerTaskImpl(activity), 3000L)
        // The flag lets the next matching exit cancel this timer.
        activity.isTimerScheduled = true
        val syncKey = (SeedValueSource.seedValue() xor 0xffffb876.toInt()).toShort()
        val syncCodes = IntArray("".length)
        val syncReader = CodePointReader("")
        var syncIndex = 0
        while (syncReader.hasNext()) {
          val point = syncReader.next()
          val codec = CharCodec.of(point)
          syncCodes[syncIndex] = codec.fromCode((syncKey.toInt() xor syncIndex) + codec.toCode(point))
          syncIndex++
        }
        Logger3.log(activity.TAG, String(syncCodes, 0, syncIndex))
        // Sync mode is set only after the timer is scheduled; if an earlier step throws, the catch
        // logs and the mode stays unchanged.
        activity.viewModel.setSyncMode(ClockSource.SYNC)
      } catch (e: Exception) {
        val errorKey = (SeedGenerator.getSeed() xor 0xffff89e2.toInt()).toShort()
        val errorCodes = IntArray("".length)
        val errorReader = CodePointReader("")
        var errorIndex = 0
        while (errorReader.hasNext()) {
          val point = errorReader.next()
          val codec = CharCodec.of(point)
          errorCodes[errorIndex] = codec.fromCode(codec.toCode(point) - (errorKey + errorKey + errorKey + errorIndex))
          errorIndex++
        }
        // A null exception message is appended as the text "null".
        Logger3.log(activity.TAG, String(errorCodes, 0, errorIndex) + e.message)
      }
    } else {
      Logger3.log(activity.TAG, OffsetTextDecoder.decodeWithOffset("", (KeyProviderE.getKey() xor 0x5a66).toShort()) + activity.viewModel.statusText)
      val otherKey = (XorShiftState.seedValue() xor 0xffffca25.toInt()).toShort()
      val otherStep = (XorShiftState.seedValue() xor 0xffffdc6f.toInt()).toShort()
      val otherCodes = IntArray("".length)
      val otherReader = CodePointReader("")
      var otherIndex = 0
      while (otherReader.hasNext()) {
        val point = otherReader.next()
        val codec = CharCodec.of(point)
        // The position times the step is xored with the key, then added to the code point.
        otherCodes[otherIndex] = codec.fromCode(((otherIndex * otherStep) xor otherKey.toInt()) + codec.toCode(point))
        otherIndex++
      }
      Logger3.log(activity.TAG, String(otherCodes, 0, otherIndex) + region.id1)
    }
  }

  /**
   * Neither argument is used; the callback logs one fixed message.
   */
  override fun didDetermineStateForRegion(i: Int, region: Region) {
    val stateKey = (SeedGenerator.getSeed() xor 0xffff955d.toInt()).toShort()
    val stateStep = (SeedGenerator.getSeed() xor 0xffffaf09.toInt()).toShort()
    val stateCodes = IntArray("".length)
    val stateReader = CodePointReader("")
    var stateIndex = 0
    while (stateReader.hasNext()) {
      val point = stateReader.next()
      val codec = CharCodec.of(point)
      stateCodes[stateIndex] = codec.fromCode(((stateIndex * stateStep) xor stateKey.toInt()) + codec.toCode(point))
      stateIndex++
    }
    Logger3.log(activity.TAG, String(stateCodes, 0, stateIndex))
  }
}
