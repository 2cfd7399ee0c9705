/*
 * Reacts to document snapshots by pushing their contents into a SyncViewModel. A non-null snapshot
 * with data is logged, then an optional wait-time field and an optional sync-time field are read
 * as Long and compared with the view model's current values. The sync time and lastTimestamp are
 * updated, and finally the whole map is posted to the settings data. A snapshot whose data is null
 * posts true to isCancelled, and a null snapshot is ignored. Map keys and log labels are built at
 * run time from code points shifted by seeds and a key table.
 */
package app.util

import com.google.firebase.firestore.DocumentSnapshot

class DocumentSnapshotHandler(val viewModel: SyncViewModel) : (DocumentSnapshot?) -> Unit {

    /**
     * Implementing the function type lets an instance be passed wherever a snapshot callback is
     * expected, and invoke only forwards to handleSnapshot.
     */
    override fun invoke(snapshot: DocumentSnapshot?) {
        handleSnapshot(snapshot)
    }

    /**
     * Outcomes depend on two nulls: a null snapshot does nothing at all, while a snapshot with
     * null data only posts isCancelled and reads no field.
     */
    fun handleSnapshot(snapshot: DocumentSnapshot?) {
        if (snapshot != null) {
            val data = snapshot.data
            if (data != null) {
                // The raw map is logged at level 2 before any field is inspected.
                Logger3.logWithLevel(
                    viewModel.logTag,
                    data.toString(),
                    2
                )

                // decode the obfuscated map key
                val waitKeySeed = (SeedProvider.seedValue() xor 0x7c4).toShort()
                // Each code point is re-encoded through the CharShift chosen for it, after adding
                // twice the seed plus its position, and the result array is sized by the source
                // length.
                val waitKeyCodes = IntArray("".length)
                val waitKeyReader = CodePointReader("")
                var waitKeyLength = 0
                while (waitKeyReader.hasNext()) {
                    val code = waitKeyReader.next()
                    val shift = CharShift.of(code)
                    waitKeyCodes[waitKeyLength] =
                        shift.encode(waitKeySeed + waitKeySeed + waitKeyLength + shift.decode(code))
                    waitKeyLength++
                }
                // A missing key yields null and skips the whole wait-time block, while a present
                // value of another type makes this cast throw.
                val remoteWaitTime = data[String(waitKeyCodes, 0, waitKeyLength)] as Long?

                if (remoteWaitTime != null) {
                    val newWaitTime: Long = remoteWaitTime

                    // decode the obfuscated log label
                    val waitLabelSeed = (DebugFlagsKey.key() xor 0xffff9f30.toInt()).toShort()
                    val waitLabelCodes = IntArray("".length)
                    val waitLabelReader = CodePointReader("")
                    var waitLabelLength = 0
                    while (waitLabelReader.hasNext()) {
                        val code = waitLabelReader.next()
                        val shift = CharShift.of(code)
                        val decoded = shift.decode(code)
                        val keys = ShiftTable.KEYS
                        waitLabelCodes[waitLabelLength] = shift.encode(
                            decoded - (keys[waitLabelLength % keys.size].toInt() xor (waitLabelSeed + waitLabelLength))
                        )
                        waitLabelLength++
                    }
                    Logger3.log(
                        viewModel.logTag,
                        String(waitLabelCodes, 0, waitLabelLength) + newWaitTime
                    )

                    // Same table scheme as the label above, but the table term is added instead of
                    // subtracted and the seed is counted twice.
                    val currentWaitSeed = (CipherKeySource.keyA() xor 0xfffffc6d.toInt()).toShort()
                    val currentWaitCodes = IntArray("".length)
                    val currentWaitReader = CodePointReader("")
                    var currentWaitLength = 0
                    while (currentWaitReader.hasNext()) {
                        val code = currentWaitReader.next()
                        val shift = CharShift.of(code)
                        val decoded = shift.decode(code)
                        val keys = ShiftTable.KEYS
                        currentWaitCodes[currentWaitLength] = shift.encode(
                            (keys[currentWaitLength % keys.size].toInt() xor (currentWaitSeed + currentWaitSeed + currentWaitLength)) + decoded
                        )
                        currentWaitLength++
                    }
                    Logger3.log(
                        viewModel.logTag,
                        String(currentWaitCodes, 0, currentWaitLength) + SyncViewModel.getWaitTime(viewModel)
                    )

                    // This level 0 line takes its label from a helper decoder keyed by a seed
                    // source xor'd with a constant.
                    Logger3.logWithLevel(
                        viewModel.logTag,
                        XorShiftState.decodeWithKey("", (DeviceSeedSource.key() xor 0xffff80aa.toInt()).toShort()) + newWaitTime,
                        0
                    )

                    // Two values come from the same seed source: one is added with the position,
                    // the other as a fixed offset for every character.
                    val debugWaitSeed = (RandomBits.getSeed() xor 0xfffff381.toInt()).toShort()
                    val debugWaitOffset = (RandomBits.getSeed() xor 0xffff9fe1.toInt()).toShort()
                    val debugWaitCodes = IntArray("".length)
                    val debugWaitReader = CodePointReader("")
                    var debugWaitLength = 0
                    while (debugWaitReader.hasNext()) {
                        val code = debugWaitReader.next()
                        val shift = CharShift.of(code)
                        debugWaitCodes[debugWaitLength] =
                            shift.encode(debugWaitSeed + debugWaitLength + shift.decode(code) + debugWaitOffset)
                        debugWaitLength++
                    }
                    Logger3.logWithLevel(
                        viewModel.logTag,
                        String(debugWaitCodes, 0, debugWaitLength) + SyncViewModel.getWaitTime(viewModel),
                        0
                    )

                    // Prefix and infix are built once and reused both for the log just below and
                    // for the conditional log inside the check.
                    val waitMessagePrefix = StringDecoderA2.decodeStringKeyed(
                        "",
                        (CipherKeySourceGate.keyA() xor 0xffff94ae.toInt()).toShort()
                    )
                    val waitMessageInfix = CryptoUtils.decodeStringWithKeyTable(
                        "",
                        (ShortTable.keyB() xor 0xffffb629.toInt()).toShort(),
                        (ShortTable.keyB() xor 0xffffb6a7.toInt()).toShort()
                    )
                    Logger3.log(
                        viewModel.logTag,
                        waitMessagePrefix + newWaitTime + waitMessageInfix + SyncViewModel.getWaitTime(viewModel)
                    )
                    // The view model's wait time is only read here, never written, and saved is
                    // flagged only when it currently holds exactly 2 and the remote value differs;
                    // for example current 2 with remote 5 posts true, while remote 2 does nothing.
                    val currentWait = SyncViewModel.getWaitTime(viewModel).value
                    if (currentWait != null && currentWait == 2L) {
                        val currentWaitAgain =
                            SyncViewModel.getWaitTime(viewModel).value
                        if (currentWaitAgain == null || newWaitTime != currentWaitAgain) {
                            Logger3.log(
                                viewModel.logTag,
                                waitMessagePrefix + newWaitTime + waitMessageInfix + SyncViewModel.getWaitTime(viewModel)
                            )
                            viewModel.isSaved.postValue(true)
                        }
                    }
                }

                // Unlike the wait-time key, this value is cast to non-null Long, so the null check
                // on the same lookup is what keeps the cast from failing on a missing key.
                val syncKey = StringDecoder.unobfuscateWithOffset(
                    "",
                    (CipherKeySourceGate.keyA() xor 0xfffffceb.toInt()).toShort()
                )
                if (data[syncKey] != null) {
                    val newSyncTime = data[syncKey] as Long

                    Logger3.log(
                        viewModel.logTag,
                        SeedGenerator.mixWithKey("", (SeedProvider.seedValue() xor 0x418b).toShort()) + newSyncTime
                    )

                    Logger3.log(
                        viewModel.logTag,
                        JarVerifier.unobfuscateStringKeyed(
                            "",
                            (NativeHasher.seed() xor 0x6f6).toShort(),
                            (NativeHasher.seed() xor 0x6f85).toShort()
                        ) + SyncViewModel.getSyncTime(viewModel)
                    )

                    Logger3.logWithLevel(
                        viewModel.logTag,
                        CryptoUtils.processBytesKeyed(
                            "",
                            (DeviceSeedSource.key() xor 0xffffa3df.toInt()).toShort(),
                            (DeviceSeedSource.key() xor 0xffffc391.toInt()).toShort()
                        ) + newSyncTime,
                        0
                    )

                    // This label subtracts seed plus position and a fixed offset, the reverse of
                    // the additive debug label in the wait-time block.
                    val debugSyncSeed = (SeedProvider.seedValue() xor 0x4898).toShort()
                    val debugSyncOffset = (SeedProvider.seedValue() xor 0xbd).toShort()
                    val debugSyncCodes = IntArray("".length)
                    val debugSyncReader = CodePointReader("")
                    var debugSyncLength = 0
                    while (debugSyncReader.hasNext()) {
                        val code = debugSyncReader.next()
                        val shift = CharShift.of(code)
                        debugSyncCodes[debugSyncLength] =
                            shift.encode(shift.decode(code) - (debugSyncSeed + debugSyncLength) - debugSyncOffset)
                        debugSyncLength++
                    }
                    Logger3.logWithLevel(
                        viewModel.logTag,
                        String(debugSyncCodes, 0, debugSyncLength) + SyncViewModel.getSyncTime(viewModel),
                        0
                    )

                    // This branch runs only when no sync time is held yet or the new value differs
                    // from it.
                    val currentSync =
                        SyncViewModel.getSyncTime(viewModel).value
                    if (currentSync == null || newSyncTime != currentSync) {
                        // The extra log is written only when the user id fails
                        // EmdkVersionGate.matchesExactName and the new value is 2 or 0; for
                        // example no current value, new value 0 and a non-matching user logs the
                        // message and then stores 0.
                        if (!EmdkVersionGate.matchesExactName(SyncViewModel.getUserId(viewModel)) &&
                            (newSyncTime == 2L || newSyncTime == 0L)
                        ) {
                            val changeSeed = (RandomBits.getSeed() xor 0xffff9942.toInt()).toShort()
                            val changeFactor = (RandomBits.getSeed() xor 0xffffb784.toInt()).toShort()
                            val changeCodes = IntArray("".length)
                            val changeReader = CodePointReader("")
                            var changeLength = 0
                            while (changeReader.hasNext()) {
                                val code = changeReader.next()
                                val shift = CharShift.of(code)
                                val decoded = shift.decode(code)
                                val keys = ShiftTable.KEYS
                                // Each position's key term is the table entry xor'd with position
                                // times changeFactor plus changeSeed, subtracted from the decoded
                                // code point.
                                changeCodes[changeLength] = shift.encode(
                                    decoded - (keys[changeLength % keys.size].toInt() xor (changeLength * changeFactor + changeSeed))
                                )
                                changeLength++
                            }
                            Logger3.logWithLevel(
                                viewModel.logTag,
                                String(changeCodes, 0, changeLength),
                                0
                            )
                        }
                        // Stored inside the change branch and stored again right after
                        // lastTimestamp is posted, so the sync time ends equal to the new value on
                        // either path.
                        SyncViewModel.getSyncTime(viewModel).value = newSyncTime
                    }

                    // lastTimestamp receives every sync value read, even one equal to the current
                    // sync time.
                    viewModel.lastTimestamp.postValue(newSyncTime)
                    SyncViewModel.getSyncTime(viewModel).value = newSyncTime
                }

                // Posted whenever data is non-null, after both optional fields are handled, even
                // if neither key was present.
                SyncViewModel.getSettingsData(viewModel).postValue(data)
            } else {
                viewModel.isCancelled.postValue(true)
            }
        }
    }
}
