/*
 * Builds a fixed table of 280 BBacnetObjReference entries. Each entry describes one named value by
 * object identifier, property id, priority index, direction flag, network object type, variable
 * reference and two optional intervals. generateBacnetVavObjects fills every slot of the array
 * with a literal call to createBacnetObjRef, which constructs a new reference and copies the
 * arguments into it through setters. For the two interval arguments, -1 means the setter is not
 * called, so each row chooses which intervals it sets. No state is shared between calls: each call
 * to the public method builds a new array of new objects.
 */
package com.honeywell.ascot.datasharing;

import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;

/**
 * Has no fields: the whole table lives in literal arguments inside generateBacnetVavObjects.
 * Changing a point means editing its row there and keeping the slot index, identifier, variable
 * reference and trailing decimal note consistent with each other.
 */
public class StrykerBacnetObjGenerator {

    /**
     * Returns a new 280-slot array in which every index from 0 to 279 is assigned exactly once, so
     * callers see no null entries. Slots 0 to 143 are scalar presentValue rows with propId 85 and
     * priority index -1. After them come eight groups of 17 rows for commandable points: sixteen
     * rows with propId 87 and priority index 1 to 16, then one presentValue row. Adding a row also
     * means raising the array length, or the new index throws ArrayIndexOutOfBoundsException.
     */
    public BBacnetObjReference[] generateBacnetVavObjects() {

        // The length must equal the highest index written plus one. At 280 the last row, slot 279,
        // fits exactly; a shorter array would fail with ArrayIndexOutOfBoundsException partway
        // through the table.
        BBacnetObjReference[] strykerBacnedObject = new BBacnetObjReference[280];

        // In slots 0 to 92 the variable reference is 0xB9 plus the slot index, so slot 0 gets 0xB9
        // (185) and slot 92 gets 0x115 (277). The output rows here pass objType 1 with a gpu
        // interval of 60 and a heartbeat of -1. As a result only setGpuInterval is called for
        // them, and the fd interval keeps its default.
        strykerBacnedObject[0] = createBacnetObjRef(8389608, 85, -1, 1, "Acc1EfsPOut_presentValue", 4, (0xB9), 60, -1);
        strykerBacnedObject[1] = createBacnetObjRef(8389609, 85, -1, 1, "Acc1SensorOut_presentValue", 4, (0xBA), 60, -1);
        strykerBacnedObject[2] = createBacnetObjRef(8389610, 85, -1, 1, "Acc1SetpointOut_presentValue", 4, (0xBB), 60, -1);
        strykerBacnedObject[3] = createBacnetObjRef(8389611, 85, -1, 1, "Acc1OccStatusOut_presentValue", 4, (0xBC), 60, -1);
        strykerBacnedObject[4] = createBacnetObjRef(8389612, 85, -1, 1, "Acc1ResetOut_presentValue", 4, (0xBD), 60, -1);
        strykerBacnedObject[5] = createBacnetObjRef(8389613, 85, -1, 1, "Acc1ModOut_presentValue", 4, (0xBE), 60, -1);
        strykerBacnedObject[6] = createBacnetObjRef(8389614, 85, -1, 1, "Acc2EfSPOut_presentValue", 4, (0xBF), 60, -1);
        strykerBacnedObject[7] = createBacnetObjRef(8389615, 85, -1, 1, "Acc2SensorOut_presentValue", 4, (0xC0), 60, -1);
        strykerBacnedObject[8] = createBacnetObjRef(8389616, 85, -1, 1, "Acc2SetpointOut_presentValue", 4, (0xC1), 60, -1);
        strykerBacnedObject[9] = createBacnetObjRef(8389617, 85, -1, 1, "Acc2OccStatusOut_presentValue", 4, (0xC2), 60, -1);
        strykerBacnedObject[10] = createBacnetObjRef(8389618, 85, -1, 1, "Acc2ResetOut_presentValue", 4, (0xC3), 60, -1);
        strykerBacnedObject[11] = createBacnetObjRef(8389619, 85, -1, 1, "Acc2ModOut_presentValue", 4, (0xC4), 60, -1);
        // Object identifiers rise by one per slot, from 8389608 at slot 0 to 8389620 here, then
        // jump to 8389747 on the next row. Identifiers are not derived from the slot, so each must
        // stay as written if rows move.
        strykerBacnedObject[12] = createBacnetObjRef(8389620, 85, -1, 1, "BoxFlow_presentValue", 4, (0xC5), 60, -1);
        // From here to slot 92 the identifier again rises by one per slot: 8389747 at slot 13 to
        // 8389826 at slot 92, which is 79 steps over 79 slots. The reference keeps counting from
        // the earlier run without a jump.
        strykerBacnedObject[13] = createBacnetObjRef(8389747, 85, -1, 1, "DamperPos_presentValue", 4, (0xC6), 60, -1);
        strykerBacnedObject[14] = createBacnetObjRef(8389748, 85, -1, 1, "DLCShedOut_presentValue", 4, (0xC7), 60, -1);
        strykerBacnedObject[15] = createBacnetObjRef(8389749, 85, -1, 1, "DischargeAirTempOut_presentValue", 4, (0xC8), 60, -1);
        strykerBacnedObject[16] = createBacnetObjRef(8389750, 85, -1, 1, "EffCnrSetPtOut_presentValue", 4, (0xC9), 60, -1);
        strykerBacnedObject[17] = createBacnetObjRef(8389751, 85, -1, 1, "EffControlDbOut_presentValue", 4, (0xCA), 60, -1);
        strykerBacnedObject[18] = createBacnetObjRef(8389752, 85, -1, 1, "EffectFlowCSPOut_presentValue", 4, (0xCB), 60, -1);
        strykerBacnedObject[19] = createBacnetObjRef(8389753, 85, -1, 1, "EffectModeOut_presentValue", 4, (0xCC), 60, -1);
        strykerBacnedObject[20] = createBacnetObjRef(8389754, 85, -1, 1, "EffectOccOut_presentValue", 4, (0xCD), 60, -1);
        strykerBacnedObject[21] = createBacnetObjRef(8389755, 85, -1, 1, "EffectSetPtOut_presentValue", 4, (0xCE), 60, -1);
        strykerBacnedObject[22] = createBacnetObjRef(8389756, 85, -1, 1, "FlowTrackOut_presentValue", 4, (0xCF), 60, -1);
        strykerBacnedObject[23] = createBacnetObjRef(8389757, 85, -1, 1, "FreshAirRatioOut_presentValue", 4, (0xD0), 60, -1);
        strykerBacnedObject[24] = createBacnetObjRef(8389758, 85, -1, 1, "MonSensorOut_presentValue", 4, (0xD1), 60, -1);
        strykerBacnedObject[25] = createBacnetObjRef(8389759, 85, -1, 1, "ODHumOut_presentValue", 4, (0xD2), 60, -1);
        strykerBacnedObject[26] = createBacnetObjRef(8389760, 85, -1, 1, "ODTempOut_presentValue", 4, (0xD3), 60, -1);
        strykerBacnedObject[27] = createBacnetObjRef(8389761, 85, -1, 1, "PeriphHtgPosOut_presentValue", 4, (0xD4), 60, -1);
        strykerBacnedObject[28] = createBacnetObjRef(8389762, 85, -1, 1, "PerphHtgStgsOut_presentValue", 4, (0xD5), 60, -1);
        strykerBacnedObject[29] = createBacnetObjRef(8389763, 85, -1, 1, "ReheatPosOut_presentValue", 4, (0xD6), 60, -1);
        strykerBacnedObject[30] = createBacnetObjRef(8389764, 85, -1, 1, "ReheatStgsOut_presentValue", 4, (0xD7), 60, -1);
        strykerBacnedObject[31] = createBacnetObjRef(8389765, 85, -1, 1, "ZioTempOut_presentValue", 4, (0xD8), 60, -1);
        strykerBacnedObject[32] = createBacnetObjRef(8389766, 85, -1, 1, "ZioRhOut_presentValue", 4, (0xD9), 60, -1);
        strykerBacnedObject[33] = createBacnetObjRef(8389767, 85, -1, 1, "C7400TempOut_presentValue", 4, (0xDA), 60, -1);
        strykerBacnedObject[34] = createBacnetObjRef(8389768, 85, -1, 1, "C7400RhOut_presentValue", 4, (0xDB), 60, -1); //219
        strykerBacnedObject[35] = createBacnetObjRef(8389769, 85, -1, 1, "SensorOccOut_presentValue", 4, (0xDC), 60, -1);
        // Trailing notes on this and later rows are the variable reference in decimal. Slot 36
        // holds 0xDD, which is 185 + 36 = 221.
        strykerBacnedObject[36] = createBacnetObjRef(8389770, 85, -1, 1, "ModeShareOut_presentValue", 4, (0xDD), 60, -1); //221
        strykerBacnedObject[37] = createBacnetObjRef(8389771, 85, -1, 1, "ReheatCmdOut_presentValue", 4, (0xDE), 60, -1); //222
        strykerBacnedObject[38] = createBacnetObjRef(8389772, 85, -1, 1, "TempFlowCmdOut_presentValue", 4, (0xDF), 60, -1); //223
        strykerBacnedObject[39] = createBacnetObjRef(8389773, 85, -1, 1, "PeriphCmdOut_presentValue", 4, (0xE0), 60, -1); //224
        strykerBacnedObject[40] = createBacnetObjRef(8389774, 85, -1, 1, "SpaceCO2Out_presentValue", 4, (0xE1), 60, -1); //225
        strykerBacnedObject[41] = createBacnetObjRef(8389775, 85, -1, 1, "SpaceHumOut_presentValue", 4, (0xE2), 60, -1); //226
        strykerBacnedObject[42] = createBacnetObjRef(8389776, 85, -1, 1, "SpaceTempOut_presentValue", 4, (0xE3), 60, -1); //227
        strykerBacnedObject[43] = createBacnetObjRef(8389777, 85, -1, 1, "StaticPressOut_presentValue", 4, (0xE4), 60, -1); //228
        strykerBacnedObject[44] = createBacnetObjRef(8389778, 85, -1, 1, "SupplyTempOut_presentValue", 4, (0xE5), 60, -1); //229
        strykerBacnedObject[45] = createBacnetObjRef(8389779, 85, -1, 1, "TerminalLoadOut_presentValue", 4, (0xE6), 60, -1); //230
        strykerBacnedObject[46] = createBacnetObjRef(8389780, 85, -1, 1, "TodEventCurrStateOut_presentValue", 4, (0xE7), 60, -1); //231
        strykerBacnedObject[47] = createBacnetObjRef(8389781, 85, -1, 1, "TodEventNextStateOut_presentValue", 4, (0xE8), 60, -1); //232
        strykerBacnedObject[48] = createBacnetObjRef(8389782, 85, -1, 1, "TodEventTimeToNextStateOut_presentValue", 4, (0xE9), 60, -1); //233
        strykerBacnedObject[49] = createBacnetObjRef(8389783, 85, -1, 1, "UnitHeatOutputPrimaryOut_presentValue", 4, (0xEA), 60, -1); //234
        strykerBacnedObject[50] = createBacnetObjRef(8389784, 85, -1, 1, "UnitHeatOutputSecondaryOut_presentValue", 4, (0xEB), 60, -1); //235
        strykerBacnedObject[51] = createBacnetObjRef(8389785, 85, -1, 1, "UnitCoolOutputOut_presentValue", 4, (0xEC), 60, -1); //236
        strykerBacnedObject[52] = createBacnetObjRef(8389786, 85, -1, 1, "UnitFanOutputOut_presentValue", 4, (0xED), 60, -1); //237
        strykerBacnedObject[53] = createBacnetObjRef(8389787, 85, -1, 1, "VelSenPress_presentValue", 4, (0xEE), 60, -1);
        // Last row of the output run. The next row starts the input rows, which reverse the
        // interval pair.
        strykerBacnedObject[54] = createBacnetObjRef(8389788, 85, -1, 1, "Free1ModOut_presentValue", 4, (0xEF), 60, -1); //239

        // Input rows pass objType 0 with the opposite interval pair. Gpu is -1, so setGpuInterval
        // is skipped, and heartbeat is 60, so setFdInterval(60) is called. Slots 55 to 92 all
        // follow this pattern, and their references continue the same sequence, starting with 0xF0
        // (240) at slot 55.
        strykerBacnedObject[55] = createBacnetObjRef(8389789, 85, -1, 0, "DischargeAirTempIn_presentValue", 4, (0xF0), -1, 60); //240
        strykerBacnedObject[56] = createBacnetObjRef(8389790, 85, -1, 0, "EmergCmdIn_presentValue", 4, (0xF1), -1, 60); //241
        strykerBacnedObject[57] = createBacnetObjRef(8389791, 85, -1, 0, "FanStateIn_presentValue", 4, (0xF2), -1, 60); //242
        strykerBacnedObject[58] = createBacnetObjRef(8389792, 85, -1, 0, "FanValueIn_presentValue", 4, (0xF3), -1, 60); //243
        strykerBacnedObject[59] = createBacnetObjRef(8389793, 85, -1, 0, "FlowOffsetIn_presentValue", 4, (0xF4), -1, 60); //244
        strykerBacnedObject[60] = createBacnetObjRef(8389794, 85, -1, 0, "FlowOverrideStateIn_presentValue", 4, (0xF5), -1, 60); //245
        strykerBacnedObject[61] = createBacnetObjRef(8389795, 85, -1, 0, "FlowOverridePctIn_presentValue", 4, (0xF6), -1, 60); //246
        strykerBacnedObject[62] = createBacnetObjRef(8389796, 85, -1, 0, "FlowOverrideFlowIn_presentValue", 4, (0xF7), -1, 60); //247
        strykerBacnedObject[63] = createBacnetObjRef(8389797, 85, -1, 0, "FlowTrackIn_presentValue", 4, (0xF8), -1, 60); //248
        strykerBacnedObject[64] = createBacnetObjRef(8389798, 85, -1, 0, "Free1DigIn_presentValue", 4, (0xF9), -1, 60); //249
        strykerBacnedObject[65] = createBacnetObjRef(8389799, 85, -1, 0, "Free1ModIn_presentValue", 4, (0xFA), -1, 60); //250
        strykerBacnedObject[66] = createBacnetObjRef(8389800, 85, -1, 0, "HtgOvrStateIn_presentValue", 4, (0xFB), -1, 60); //251
        strykerBacnedObject[67] = createBacnetObjRef(8389801, 85, -1, 0, "HtgOvrPctIn_presentValue", 4, (0xFC), -1, 60); //252
        strykerBacnedObject[68] = createBacnetObjRef(8389802, 85, -1, 0, "OvrReheatPos_presentValue", 4, (0xFD), -1, 60); //253
        strykerBacnedObject[69] = createBacnetObjRef(8389803, 85, -1, 0, "OvrPeriphPos_presentValue", 4, (0xFE), -1, 60); //254
        // Slot 70 takes reference 0xFF (255) and slot 71 takes 0x100 (256). The references pass
        // the one-byte range here while 0xB9 + slot still holds.
        strykerBacnedObject[70] = createBacnetObjRef(8389804, 85, -1, 0, "ManOccIn_presentValue", 4, (0xFF), -1, 60); //255
        strykerBacnedObject[71] = createBacnetObjRef(8389805, 85, -1, 0, "MonDigIn_presentValue", 4, (0x100), -1, 60); //256
        strykerBacnedObject[72] = createBacnetObjRef(8389806, 85, -1, 0, "MonSensorIn_presentValue", 4, (0x101), -1, 60); //257
        strykerBacnedObject[73] = createBacnetObjRef(8389807, 85, -1, 0, "OccCmdIn_presentValue", 4, (0x102), -1, 60); //258
        strykerBacnedObject[74] = createBacnetObjRef(8389808, 85, -1, 0, "OdTempIn_presentValue", 4, (0x103), -1, 60); //259
        strykerBacnedObject[75] = createBacnetObjRef(8389809, 85, -1, 0, "SetpointIn_presentValue", 4, (0x104), -1, 60); //260
        strykerBacnedObject[76] = createBacnetObjRef(8389810, 85, -1, 0, "SetpointOvrIn_presentValue", 4, (0x105), -1, 60); //261
        strykerBacnedObject[77] = createBacnetObjRef(8389811, 85, -1, 0, "SetpointOffsetIn_presentValue", 4, (0x106), -1, 60); //262
        strykerBacnedObject[78] = createBacnetObjRef(8389812, 85, -1, 0, "ModeShareIn_presentValue", 4, (0x107), -1, 60); //263
        strykerBacnedObject[79] = createBacnetObjRef(8389813, 85, -1, 0, "ReheatStgsShareIn_presentValue", 4, (0x108), -1, 60); //264
        strykerBacnedObject[80] = createBacnetObjRef(8389814, 85, -1, 0, "ReheatCmdIn_presentValue", 4, (0x109), -1, 60); //265
        strykerBacnedObject[81] = createBacnetObjRef(8389815, 85, -1, 0, "TempFlowCmdIn_presentValue", 4, (0x10A), -1, 60); //266
        strykerBacnedObject[82] = createBacnetObjRef(8389816, 85, -1, 0, "EffectOccIn_presentValue", 4, (0x10B), -1, 60); //267
        strykerBacnedObject[83] = createBacnetObjRef(8389817, 85, -1, 0, "PeriphStgIn_presentValue", 4, (0x10C), -1, 60); //268
        strykerBacnedObject[84] = createBacnetObjRef(8389818, 85, -1, 0, "PeriphCmdIn_presentValue", 4, (0x10D), -1, 60); //269
        strykerBacnedObject[85] = createBacnetObjRef(8389819, 85, -1, 0, "SpaceCO2In_presentValue", 4, (0x10E), -1, 60); //270
        strykerBacnedObject[86] = createBacnetObjRef(8389820, 85, -1, 0, "SpaceHumIn_presentValue", 4, (0x10F), -1, 60); //271
        strykerBacnedObject[87] = createBacnetObjRef(8389821, 85, -1, 0, "SpaceTempIn_presentValue", 4, (0x110), -1, 60); //272
        strykerBacnedObject[88] = createBacnetObjRef(8389822, 85, -1, 0, "SupplyTempIn_presentValue", 4, (0x111), -1, 60); //273
        strykerBacnedObject[89] = createBacnetObjRef(8389823, 85, -1, 0, "TodEventCurrStateIn_presentValue", 4, (0x112), -1, 60); //274
        strykerBacnedObject[90] = createBacnetObjRef(8389824, 85, -1, 0, "TodEventNextStateIn_presentValue", 4, (0x113), -1, 60); //275
        strykerBacnedObject[91] = createBacnetObjRef(8389825, 85, -1, 0, "TodEventTimeToNextStateIn_presentValue", 4, (0x114), -1, 60); //276
        // Last row of the contiguous run: 0x115 is 0xB9 + 92, so no slot between 0 and 92 skips a
        // reference.
        strykerBacnedObject[92] = createBacnetObjRef(8389826, 85, -1, 0, "WindowIn_presentValue", 4, (0x115), -1, 60); //277

        // Stands apart from both neighbouring runs, with identifier 8389951 and reference 0x192
        // (402). It must be kept by value, because it cannot be worked out from its slot position.
        strykerBacnedObject[93] = createBacnetObjRef(8389951, 85, -1, 1, "NetManOccOut_presentValue", 4, (0x192), 60, -1); //402

        // Slots 94 to 98 use small identifiers 1 to 5 and references 0x272 to 0x276 (626 to 630),
        // both rising by one per slot. Slot 94 gets 1 and 0x272, and slot 98 gets 5 and 0x276.
        strykerBacnedObject[94] = createBacnetObjRef(1, 85, -1, 1, "AI_PressOnBrd_presentValue", 4, (0x272), 60, -1); //626
        strykerBacnedObject[95] = createBacnetObjRef(2, 85, -1, 1, "AI_UI_1_presentValue", 4, (0x273), 60, -1); //627
        strykerBacnedObject[96] = createBacnetObjRef(3, 85, -1, 1, "AI_UI_2_presentValue", 4, (0x274), 60, -1); //628
        strykerBacnedObject[97] = createBacnetObjRef(4, 85, -1, 1, "AI_UI_3_presentValue", 4, (0x275), 60, -1); //629
        strykerBacnedObject[98] = createBacnetObjRef(5, 85, -1, 1, "AI_UI_4_presentValue", 4, (0x276), 60, -1); //630

        // The only scalar row that passes network object type 17 instead of 4. Its reference 0x2E3
        // (739) falls between the DO2 group, which ends at 0x2E1, and the DO3 group, which starts
        // at 0x2E4.
        strykerBacnedObject[99] = createBacnetObjRef(12582913, 85, -1, 1, "BI_DI_1_presentValue", 17, (0x2E3), 60, -1);//739

        // Slots 100 to 113 mix directions within one run. Rows with objType 0 (ApplicModeIn,
        // ByPassIn, DLCShedIn) take the input interval pair -1/60, and the rest take the output
        // pair 60/-1. Identifier and reference both rise by one per slot, from 8390079 with 0x205
        // at slot 100 to 8390092 with 0x212 at slot 113.
        strykerBacnedObject[100] = createBacnetObjRef(8390079, 85, -1, 0, "ApplicModeIn_presentValue", 4, (0x205), -1, 60);//517
        // DLCShedInputOut is an output row inside the mixed run. It passes objType 1 and the 60/-1
        // interval pair, even though its name contains Input.
        strykerBacnedObject[101] = createBacnetObjRef(8390080, 85, -1, 1, "DLCShedInputOut_presentValue", 4, (0x206), 60, -1);//518
        strykerBacnedObject[102] = createBacnetObjRef(8390081, 85, -1, 0, "ByPassIn_presentValue", 4, (0x207), -1, 60);//519
        strykerBacnedObject[103] = createBacnetObjRef(8390082, 85, -1, 0, "DLCShedIn_presentValue", 4, (0x208), -1, 60);//520
        // Slots 104 to 113 are ten consecutive output rows, with references 0x209 (521) to 0x212
        // (530).
        strykerBacnedObject[104] = createBacnetObjRef(8390083, 85, -1, 1, "Acc1AuxOut_presentValue", 4, (0x209), 60, -1);//521
        strykerBacnedObject[105] = createBacnetObjRef(8390084, 85, -1, 1, "Acc1DisableOut_presentValue", 4, (0x20A), 60, -1);//522
        strykerBacnedObject[106] = createBacnetObjRef(8390085, 85, -1, 1, "Acc1Stg1Out_presentValue", 4, (0x20B), 60, -1);//523
        strykerBacnedObject[107] = createBacnetObjRef(8390086, 85, -1, 1, "Acc1Stg2Out_presentValue", 4, (0x20C), 60, -1);//524
        strykerBacnedObject[108] = createBacnetObjRef(8390087, 85, -1, 1, "Acc1Stg3Out_presentValue", 4, (0x20D), 60, -1);//525
        strykerBacnedObject[109] = createBacnetObjRef(8390088, 85, -1, 1, "Acc2AuxOut_presentValue", 4, (0x20E), 60, -1);//526
        strykerBacnedObject[110] = createBacnetObjRef(8390089, 85, -1, 1, "Acc2DisableOut_presentValue", 4, (0x20F), 60, -1);//527
        strykerBacnedObject[111] = createBacnetObjRef(8390090, 85, -1, 1, "Acc2Stg1Out_presentValue", 4, (0x210), 60, -1);//528
        strykerBacnedObject[112] = createBacnetObjRef(8390091, 85, -1, 1, "Acc2Stg2Out_presentValue", 4, (0x211), 60, -1);//529
        strykerBacnedObject[113] = createBacnetObjRef(8390092, 85, -1, 1, "Acc2Stg3Out_presentValue", 4, (0x212), 60, -1);//530

        // Identifier 8390093 and reference 0x213 are skipped between slots 113 and 114. These two
        // rows pass a gpu interval of 0, which is not the -1 sentinel, so setGpuInterval(0) is
        // called explicitly instead of leaving the default. Heartbeat stays -1 and is not set.
        strykerBacnedObject[114] = createBacnetObjRef(8390094, 85, -1, 1, "OverRideOut_presentValue", 4, (0x214), 0, -1);//532
        strykerBacnedObject[115] = createBacnetObjRef(8390095, 85, -1, 1, "AuxOnOut_presentValue", 4, (0x215), 0, -1);//533

        // These hex references are written without the parentheses used above; the value is the
        // same. From slot 116 to 143 the identifier minus the reference is always 8389568: for
        // example 8390122 − 554 and 8390154 − 586. A gap in one column therefore appears in the
        // other, as with the missing 8390124 and 0x22C.
        strykerBacnedObject[116] = createBacnetObjRef(8390122, 85, -1, 1, "AV_ReheatCalDatSp_presentValue", 4, 0x22A, 60, -1); //554
        strykerBacnedObject[117] = createBacnetObjRef(8390123, 85, -1, 1, "AV_ReheatModDmprOut_presentValue", 4, 0x22B, 60, -1); //555
        strykerBacnedObject[118] = createBacnetObjRef(8390125, 85, -1, 1, "AV_EffReheatFlowSetPt_presentValue", 4, 0x22D, 60, -1); //557
        // Slots 119 to 127 pass a gpu interval of 0, like slots 114 and 115, so each gets
        // setGpuInterval(0). Identifiers 8390126 to 8390128 and references 0x22E to 0x230 are
        // skipped just before this row.
        strykerBacnedObject[119] = createBacnetObjRef(8390129, 85, -1, 1, "LowFlowAlrmOut_presentValue", 4, 0x231, 0, -1); //561
        strykerBacnedObject[120] = createBacnetObjRef(8390130, 85, -1, 1, "AirFlowOvrdAlarmOut_presentValue", 4, 0x232, 0, -1); //562
        strykerBacnedObject[121] = createBacnetObjRef(8390131, 85, -1, 1, "EmrgOvrdAlarmOut_presentValue", 4, 0x233, 0, -1); //563
        strykerBacnedObject[122] = createBacnetObjRef(8390132, 85, -1, 1, "HtgOvrdAlarmOut_presentValue", 4, 0x234, 0, -1); //564
        strykerBacnedObject[123] = createBacnetObjRef(8390133, 85, -1, 1, "FanOvrdAlarmOut_presentValue", 4, 0x235, 0, -1); //565
        strykerBacnedObject[124] = createBacnetObjRef(8390134, 85, -1, 1, "FrostAlarmOut_presentValue", 4, 0x236, 0, -1); //566
        strykerBacnedObject[125] = createBacnetObjRef(8390135, 85, -1, 1, "IAQAlarmOut_presentValue", 4, 0x237, 0, -1); //567
        strykerBacnedObject[126] = createBacnetObjRef(8390136, 85, -1, 1, "InvalidSpAlarmOut_presentValue", 4, 0x238, 0, -1); //568
        strykerBacnedObject[127] = createBacnetObjRef(8390137, 85, -1, 1, "SpaceTempAlarmOut_presentValue", 4, 0x239, 0, -1); //569
        // From this slot through 143 the gpu interval returns to 60, with heartbeat still -1.
        strykerBacnedObject[128] = createBacnetObjRef(8390138, 85, -1, 1, "UnitInAlarmOut_presentValue", 4, 0x23A, 60, -1); //570
        strykerBacnedObject[129] = createBacnetObjRef(8390139, 85, -1, 1, "BypassOut_presentValue", 4, 0x23B, 60, -1); //571
        strykerBacnedObject[130] = createBacnetObjRef(8390140, 85, -1, 1, "HeatCoolSwitchOut_presentValue", 4, 0x23C, 60, -1); //572
        strykerBacnedObject[131] = createBacnetObjRef(8390141, 85, -1, 1, "WindowOut_presentValue", 4, 0x23D, 60, -1); //573
        strykerBacnedObject[132] = createBacnetObjRef(8390142, 85, -1, 1, "WindowOpenOut_presentValue", 4, 0x23E, 60, -1); //574
        strykerBacnedObject[133] = createBacnetObjRef(8390143, 85, -1, 1, "LowFlowAlarmOut_presentValue", 4, 0x23F, 60, -1); //575
        strykerBacnedObject[134] = createBacnetObjRef(8390144, 85, -1, 1, "IaqOvrrOut_presentValue", 4, 0x240, 60, -1); //576
        strykerBacnedObject[135] = createBacnetObjRef(8390145, 85, -1, 1, "Free1OnOut_presentValue", 4, 0x241, 60, -1); //577
        strykerBacnedObject[136] = createBacnetObjRef(8390146, 85, -1, 1, "FanOnOut_presentValue", 4, 0x242, 60, -1); //578
        strykerBacnedObject[137] = createBacnetObjRef(8390147, 85, -1, 1, "MonSwOut_presentValue", 4, 0x243, 60, -1); //579
        strykerBacnedObject[138] = createBacnetObjRef(8390148, 85, -1, 1, "SupplyAirTempOut_presentValue", 4, 0x244, 60, -1); //580
        strykerBacnedObject[139] = createBacnetObjRef(8390149, 85, -1, 1, "DischargeTempOut_presentValue", 4, 0x245, 60, -1); //581
        strykerBacnedObject[140] = createBacnetObjRef(8390150, 85, -1, 1, "Space_CO2_Out_presentValue", 4, 0x246, 60, -1); //582
        strykerBacnedObject[141] = createBacnetObjRef(8390151, 85, -1, 1, "DamperPosOut_presentValue", 4, 0x247, 60, -1); //583
        strykerBacnedObject[142] = createBacnetObjRef(8390152, 85, -1, 1, "IAQOvrOut_presentValue", 4, 0x248, 60, -1); //584
        // Last scalar row. Identifier 8390153 and reference 0x249 are skipped just before it, and
        // slot 144 starts the priority groups.
        strykerBacnedObject[143] = createBacnetObjRef(8390154, 85, -1, 1, "FreshAir_Ratio_Out_presentValue", 4, 0x24A, 60, -1); //586

        ////// AO1
        strykerBacnedObject[144] = createBacnetObjRef(0x400001, 87, 1, 0, "AO_AO1_priority1", 4, 0x278, 60, 60); //632
        // Each commandable point takes 17 consecutive slots that share one object identifier and
        // set both intervals to 60. Sixteen rows have propId 87, priority index 1 to 16 and
        // objType 0, and one presentValue row follows with propId 85, index -1 and objType 1. The
        // priority-n reference is the presentValue reference plus n, so here 0x277 + 2 = 0x279.
        // The presentValue row is written last but holds the lowest reference.
        strykerBacnedObject[145] = createBacnetObjRef(0x400001, 87, 2, 0, "AO_AO1_priority2", 4, 0x279, 60, 60); //633
        strykerBacnedObject[146] = createBacnetObjRef(0x400001, 87, 3, 0, "AO_AO1_priority3", 4, 0x27A, 60, 60); //634
        strykerBacnedObject[147] = createBacnetObjRef(0x400001, 87, 4, 0, "AO_AO1_priority4", 4, 0x27B, 60, 60); //635
        strykerBacnedObject[148] = createBacnetObjRef(0x400001, 87, 5, 0, "AO_AO1_priority5", 4, 0x27C, 60, 60); //636
        strykerBacnedObject[149] = createBacnetObjRef(0x400001, 87, 6, 0, "AO_AO1_priority6", 4, 0x27D, 60, 60); //637
        strykerBacnedObject[150] = createBacnetObjRef(0x400001, 87, 7, 0, "AO_AO1_priority7", 4, 0x27E, 60, 60); //638
        strykerBacnedObject[151] = createBacnetObjRef(0x400001, 87, 8, 0, "AO_AO1_priority8", 4, 0x27F, 60, 60); //639
        strykerBacnedObject[152] = createBacnetObjRef(0x400001, 87, 9, 0, "AO_AO1_priority9", 4, 0x280, 60, 60); //640
        strykerBacnedObject[153] = createBacnetObjRef(0x400001, 87, 10, 0, "AO_AO1_priority10", 4, 0x281, 60, 60); //641
        strykerBacnedObject[154] = createBacnetObjRef(0x400001, 87, 11, 0, "AO_AO1_priority11", 4, 0x282, 60, 60); //642
        strykerBacnedObject[155] = createBacnetObjRef(0x400001, 87, 12, 0, "AO_AO1_priority12", 4, 0x283, 60, 60); //643
        strykerBacnedObject[156] = createBacnetObjRef(0x400001, 87, 13, 0, "AO_AO1_priority13", 4, 0x284, 60, 60); //644
        strykerBacnedObject[157] = createBacnetObjRef(0x400001, 87, 14, 0, "AO_AO1_priority14", 4, 0x285, 60, 60); //645
        strykerBacnedObject[158] = createBacnetObjRef(0x400001, 87, 15, 0, "AO_AO1_priority15", 4, 0x286, 60, 60); //646
        strykerBacnedObject[159] = createBacnetObjRef(0x400001, 87, 16, 0, "AO_AO1_priority16", 4, 0x287, 60, 60); //647
        // Uses the same identifier as the sixteen rows above, with reference 0x277 (631), one
        // below priority 1. Both intervals are 60, so both setGpuInterval and setFdInterval are
        // called.
        strykerBacnedObject[160] = createBacnetObjRef(0x400001, 85, -1, 1, "AO_AO1_presentValue", 4, 0x277, 60, 60); //631

        ////// AO2
        strykerBacnedObject[161] = createBacnetObjRef(0x400002, 87, 1, 0, "AO_AO2_priority1", 4, 0x28A, 60, 60); //650
        // Each group's references start 18 above the previous group's: AO1 starts at 0x277 and AO2
        // at 0x289. This leaves 0x288 (648) unused between AO1's priority 16 at 0x287 and AO2's
        // presentValue.
        strykerBacnedObject[162] = createBacnetObjRef(0x400002, 87, 2, 0, "AO_AO2_priority2", 4, 0x28B, 60, 60); //651
        strykerBacnedObject[163] = createBacnetObjRef(0x400002, 87, 3, 0, "AO_AO2_priority3", 4, 0x28C, 60, 60); //652
        strykerBacnedObject[164] = createBacnetObjRef(0x400002, 87, 4, 0, "AO_AO2_priority4", 4, 0x28D, 60, 60); //653
        strykerBacnedObject[165] = createBacnetObjRef(0x400002, 87, 5, 0, "AO_AO2_priority5", 4, 0x28E, 60, 60); //654
        strykerBacnedObject[166] = createBacnetObjRef(0x400002, 87, 6, 0, "AO_AO2_priority6", 4, 0x28F, 60, 60); //655
        strykerBacnedObject[167] = createBacnetObjRef(0x400002, 87, 7, 0, "AO_AO2_priority7", 4, 0x290, 60, 60); //656
        strykerBacnedObject[168] = createBacnetObjRef(0x400002, 87, 8, 0, "AO_AO2_priority8", 4, 0x291, 60, 60); //657
        strykerBacnedObject[169] = createBacnetObjRef(0x400002, 87, 9, 0, "AO_AO2_priority9", 4, 0x292, 60, 60); //658
        strykerBacnedObject[170] = createBacnetObjRef(0x400002, 87, 10, 0, "AO_AO2_priority10", 4, 0x293, 60, 60); //659
        strykerBacnedObject[171] = createBacnetObjRef(0x400002, 87, 11, 0, "AO_AO2_priority11", 4, 0x294, 60, 60); //660
        strykerBacnedObject[172] = createBacnetObjRef(0x400002, 87, 12, 0, "AO_AO2_priority12", 4, 0x295, 60, 60); //661
        strykerBacnedObject[173] = createBacnetObjRef(0x400002, 87, 13, 0, "AO_AO2_priority13", 4, 0x296, 60, 60); //662
        strykerBacnedObject[174] = createBacnetObjRef(0x400002, 87, 14, 0, "AO_AO2_priority14", 4, 0x297, 60, 60); //663
        strykerBacnedObject[175] = createBacnetObjRef(0x400002, 87, 15, 0, "AO_AO2_priority15", 4, 0x298, 60, 60); //664
        strykerBacnedObject[176] = createBacnetObjRef(0x400002, 87, 16, 0, "AO_AO2_priority16", 4, 0x299, 60, 60); //665
        // Ends AO2 at slot 177. Its priority 16 reference matches the layout rule: 0x289 + 16 =
        // 0x299.
        strykerBacnedObject[177] = createBacnetObjRef(0x400002, 85, -1, 1, "AO_AO2_presentValue", 4, 0x289, 60, 60); //649
        ///DO3
        strykerBacnedObject[178] = createBacnetObjRef(0x1000003, 87, 1, 0, "BO_DO3_priority1", 17, 0x2E5, 60, 60); //741
        // DO3 and DO4 pass network object type 17, as BI_DI_1 does. The AO, Float, DO1 and DO2
        // groups pass 4. DO3 references run from 0x2E4 (740) for presentValue to 0x2F4 (756) for
        // priority 16.
        strykerBacnedObject[179] = createBacnetObjRef(0x1000003, 87, 2, 0, "BO_DO3_priority2", 17, 0x2E6, 60, 60); //742
        strykerBacnedObject[180] = createBacnetObjRef(0x1000003, 87, 3, 0, "BO_DO3_priority3", 17, 0x2E7, 60, 60); //743
        strykerBacnedObject[181] = createBacnetObjRef(0x1000003, 87, 4, 0, "BO_DO3_priority4", 17, 0x2E8, 60, 60); //744
        strykerBacnedObject[182] = createBacnetObjRef(0x1000003, 87, 5, 0, "BO_DO3_priority5", 17, 0x2E9, 60, 60); //745
        strykerBacnedObject[183] = createBacnetObjRef(0x1000003, 87, 6, 0, "BO_DO3_priority6", 17, 0x2EA, 60, 60); //746
        strykerBacnedObject[184] = createBacnetObjRef(0x1000003, 87, 7, 0, "BO_DO3_priority7", 17, 0x2EB, 60, 60); //747
        strykerBacnedObject[185] = createBacnetObjRef(0x1000003, 87, 8, 0, "BO_DO3_priority8", 17, 0x2EC, 60, 60); //748
        strykerBacnedObject[186] = createBacnetObjRef(0x1000003, 87, 9, 0, "BO_DO3_priority9", 17, 0x2ED, 60, 60); //749
        strykerBacnedObject[187] = createBacnetObjRef(0x1000003, 87, 10, 0, "BO_DO3_priority10", 17, 0x2EE, 60, 60); //750
        strykerBacnedObject[188] = createBacnetObjRef(0x1000003, 87, 11, 0, "BO_DO3_priority11", 17, 0x2EF, 60, 60); //751
        strykerBacnedObject[189] = createBacnetObjRef(0x1000003, 87, 12, 0, "BO_DO3_priority12", 17, 0x2F0, 60, 60); //752
        strykerBacnedObject[190] = createBacnetObjRef(0x1000003, 87, 13, 0, "BO_DO3_priority13", 17, 0x2F1, 60, 60); //753
        strykerBacnedObject[191] = createBacnetObjRef(0x1000003, 87, 14, 0, "BO_DO3_priority14", 17, 0x2F2, 60, 60); //754
        strykerBacnedObject[192] = createBacnetObjRef(0x1000003, 87, 15, 0, "BO_DO3_priority15", 17, 0x2F3, 60, 60); //755
        strykerBacnedObject[193] = createBacnetObjRef(0x1000003, 87, 16, 0, "BO_DO3_priority16", 17, 0x2F4, 60, 60); //756
        // Identifier 0x1000003 is shared by all seventeen DO3 rows. Only propId, priority index
        // and objType tell them apart.
        strykerBacnedObject[194] = createBacnetObjRef(0x1000003, 85, -1, 1, "BO_DO3_presentValue", 17, (0x2E4), 60, 60); //740
        ///DO4
        strykerBacnedObject[195] = createBacnetObjRef(0x1000004, 87, 1, 0, "BO_DO4_priority1", 17, 0x2F7, 60, 60); //759
        // Follows the same 17-row layout, with presentValue at 0x2F6 (758) and priority 16 at
        // 0x2F6 + 16 = 0x306 (774). 0x2F5 is left unused between DO3 and DO4.
        strykerBacnedObject[196] = createBacnetObjRef(0x1000004, 87, 2, 0, "BO_DO4_priority2", 17, 0x2F8, 60, 60); //760
        strykerBacnedObject[197] = createBacnetObjRef(0x1000004, 87, 3, 0, "BO_DO4_priority3", 17, 0x2F9, 60, 60); //761
        strykerBacnedObject[198] = createBacnetObjRef(0x1000004, 87, 4, 0, "BO_DO4_priority4", 17, 0x2FA, 60, 60); //762
        strykerBacnedObject[199] = createBacnetObjRef(0x1000004, 87, 5, 0, "BO_DO4_priority5", 17, 0x2FB, 60, 60); //763
        strykerBacnedObject[200] = createBacnetObjRef(0x1000004, 87, 6, 0, "BO_DO4_priority6", 17, 0x2FC, 60, 60); //764
        strykerBacnedObject[201] = createBacnetObjRef(0x1000004, 87, 7, 0, "BO_DO4_priority7", 17, 0x2FD, 60, 60); //765
        strykerBacnedObject[202] = createBacnetObjRef(0x1000004, 87, 8, 0, "BO_DO4_priority8", 17, 0x2FE, 60, 60); //766
        strykerBacnedObject[203] = createBacnetObjRef(0x1000004, 87, 9, 0, "BO_DO4_priority9", 17, 0x2FF, 60, 60); //767
        strykerBacnedObject[204] = createBacnetObjRef(0x1000004, 87, 10, 0, "BO_DO4_priority10", 17, 0x300, 60, 60); //768
        strykerBacnedObject[205] = createBacnetObjRef(0x1000004, 87, 11, 0, "BO_DO4_priority11", 17, 0x301, 60, 60); //769
        strykerBacnedObject[206] = createBacnetObjRef(0x1000004, 87, 12, 0, "BO_DO4_priority12", 17, 0x302, 60, 60); //770
        strykerBacnedObject[207] = createBacnetObjRef(0x1000004, 87, 13, 0, "BO_DO4_priority13", 17, 0x303, 60, 60); //771
        strykerBacnedObject[208] = createBacnetObjRef(0x1000004, 87, 14, 0, "BO_DO4_priority14", 17, 0x304, 60, 60); //772
        strykerBacnedObject[209] = createBacnetObjRef(0x1000004, 87, 15, 0, "BO_DO4_priority15", 17, 0x305, 60, 60); //773
        strykerBacnedObject[210] = createBacnetObjRef(0x1000004, 87, 16, 0, "BO_DO4_priority16", 17, 0x306, 60, 60); //774
        // DO4 ends at slot 211. Slot 212 starts Float1 with a new identifier, 0x400003.
        strykerBacnedObject[211] = createBacnetObjRef(0x1000004, 85, -1, 1, "BO_DO4_presentValue", 17, (0x2F6), 60, 60); //758

        ////// AO_Float1
        strykerBacnedObject[212] = createBacnetObjRef(0x400003, 87, 1, 0, "AO_Float1_priority1", 4, 0x29C, 60, 60); //668
        // Float1 continues the 18-per-group stride from AO2: its presentValue reference 0x29B
        // (667) is 0x289 + 18, and its priority-n row uses 0x29B + n.
        strykerBacnedObject[213] = createBacnetObjRef(0x400003, 87, 2, 0, "AO_Float1_priority2", 4, 0x29D, 60, 60); //669
        strykerBacnedObject[214] = createBacnetObjRef(0x400003, 87, 3, 0, "AO_Float1_priority3", 4, 0x29E, 60, 60); //670
        strykerBacnedObject[215] = createBacnetObjRef(0x400003, 87, 4, 0, "AO_Float1_priority4", 4, 0x29F, 60, 60); //671
        strykerBacnedObject[216] = createBacnetObjRef(0x400003, 87, 5, 0, "AO_Float1_priority5", 4, 0x2A0, 60, 60); //672
        strykerBacnedObject[217] = createBacnetObjRef(0x400003, 87, 6, 0, "AO_Float1_priority6", 4, 0x2A1, 60, 60); //673
        strykerBacnedObject[218] = createBacnetObjRef(0x400003, 87, 7, 0, "AO_Float1_priority7", 4, 0x2A2, 60, 60); //674
        strykerBacnedObject[219] = createBacnetObjRef(0x400003, 87, 8, 0, "AO_Float1_priority8", 4, 0x2A3, 60, 60); //675
        strykerBacnedObject[220] = createBacnetObjRef(0x400003, 87, 9, 0, "AO_Float1_priority9", 4, 0x2A4, 60, 60); //676
        strykerBacnedObject[221] = createBacnetObjRef(0x400003, 87, 10, 0, "AO_Float1_priority10", 4, 0x2A5, 60, 60); //677
        strykerBacnedObject[222] = createBacnetObjRef(0x400003, 87, 11, 0, "AO_Float1_priority11", 4, 0x2A6, 60, 60); //678
        strykerBacnedObject[223] = createBacnetObjRef(0x400003, 87, 12, 0, "AO_Float1_priority12", 4, 0x2A7, 60, 60); //679
        strykerBacnedObject[224] = createBacnetObjRef(0x400003, 87, 13, 0, "AO_Float1_priority13", 4, 0x2A8, 60, 60); //680
        strykerBacnedObject[225] = createBacnetObjRef(0x400003, 87, 14, 0, "AO_Float1_priority14", 4, 0x2A9, 60, 60); //681
        strykerBacnedObject[226] = createBacnetObjRef(0x400003, 87, 15, 0, "AO_Float1_priority15", 4, 0x2AA, 60, 60); //682
        strykerBacnedObject[227] = createBacnetObjRef(0x400003, 87, 16, 0, "AO_Float1_priority16", 4, 0x2AB, 60, 60); //683
        strykerBacnedObject[228] = createBacnetObjRef(0x400003, 85, -1, 1, "AO_Float1_presentValue", 4, 0x29B, 60, 60); //667

        ////// AO_Float2
        strykerBacnedObject[229] = createBacnetObjRef(0x400004, 87, 1, 0, "AO_Float2_priority1", 4, 0x2AE, 60, 60); //686
        // Float2 continues at 0x2AD (685), 18 above Float1. The array order of groups (AO1, AO2,
        // DO3, DO4, Float1, Float2, DO2, DO1) differs from reference order, in which the Float
        // groups come before DO1 and DO2, and those come before DO3 and DO4.
        strykerBacnedObject[230] = createBacnetObjRef(0x400004, 87, 2, 0, "AO_Float2_priority2", 4, 0x2AF, 60, 60); //687
        strykerBacnedObject[231] = createBacnetObjRef(0x400004, 87, 3, 0, "AO_Float2_priority3", 4, 0x2B0, 60, 60); //688
        strykerBacnedObject[232] = createBacnetObjRef(0x400004, 87, 4, 0, "AO_Float2_priority4", 4, 0x2B1, 60, 60); //689
        strykerBacnedObject[233] = createBacnetObjRef(0x400004, 87, 5, 0, "AO_Float2_priority5", 4, 0x2B2, 60, 60); //690
        strykerBacnedObject[234] = createBacnetObjRef(0x400004, 87, 6, 0, "AO_Float2_priority6", 4, 0x2B3, 60, 60); //691
        strykerBacnedObject[235] = createBacnetObjRef(0x400004, 87, 7, 0, "AO_Float2_priority7", 4, 0x2B4, 60, 60); //692
        strykerBacnedObject[236] = createBacnetObjRef(0x400004, 87, 8, 0, "AO_Float2_priority8", 4, 0x2B5, 60, 60); //693
        strykerBacnedObject[237] = createBacnetObjRef(0x400004, 87, 9, 0, "AO_Float2_priority9", 4, 0x2B6, 60, 60); //694
        strykerBacnedObject[238] = createBacnetObjRef(0x400004, 87, 10, 0, "AO_Float2_priority10", 4, 0x2B7, 60, 60); //695
        strykerBacnedObject[239] = createBacnetObjRef(0x400004, 87, 11, 0, "AO_Float2_priority11", 4, 0x2B8, 60, 60); //696
        strykerBacnedObject[240] = createBacnetObjRef(0x400004, 87, 12, 0, "AO_Float2_priority12", 4, 0x2B9, 60, 60); //697
        strykerBacnedObject[241] = createBacnetObjRef(0x400004, 87, 13, 0, "AO_Float2_priority13", 4, 0x2BA, 60, 60); //698
        strykerBacnedObject[242] = createBacnetObjRef(0x400004, 87, 14, 0, "AO_Float2_priority14", 4, 0x2BB, 60, 60); //699
        strykerBacnedObject[243] = createBacnetObjRef(0x400004, 87, 15, 0, "AO_Float2_priority15", 4, 0x2BC, 60, 60); //700
        strykerBacnedObject[244] = createBacnetObjRef(0x400004, 87, 16, 0, "AO_Float2_priority16", 4, 0x2BD, 60, 60); //701
        // Float2 ends at slot 245 with reference 0x2AD, one below its priority 1 at 0x2AE.
        strykerBacnedObject[245] = createBacnetObjRef(0x400004, 85, -1, 1, "AO_Float2_presentValue", 4, 0x2AD, 60, 60); //685

      ///DO2
        strykerBacnedObject[246] = createBacnetObjRef(0x400011, 87, 1, 0, "BO_DO2_priority1", 4, 0x2D2, 60, 60); //722
        // DO2 uses identifier 0x400011 and network object type 4. Its references run from 0x2D1
        // (721) for presentValue to 0x2E1 (737) for priority 16.
        strykerBacnedObject[247] = createBacnetObjRef(0x400011, 87, 2, 0, "BO_DO2_priority2", 4, 0x2D3, 60, 60); //723
        strykerBacnedObject[248] = createBacnetObjRef(0x400011, 87, 3, 0, "BO_DO2_priority3", 4, 0x2D4, 60, 60); //724
        strykerBacnedObject[249] = createBacnetObjRef(0x400011, 87, 4, 0, "BO_DO2_priority4", 4, 0x2D5, 60, 60); //725
        strykerBacnedObject[250] = createBacnetObjRef(0x400011, 87, 5, 0, "BO_DO2_priority5", 4, 0x2D6, 60, 60); //726
        strykerBacnedObject[251] = createBacnetObjRef(0x400011, 87, 6, 0, "BO_DO2_priority6", 4, 0x2D7, 60, 60); //727
        strykerBacnedObject[252] = createBacnetObjRef(0x400011, 87, 7, 0, "BO_DO2_priority7", 4, 0x2D8, 60, 60); //728
        strykerBacnedObject[253] = createBacnetObjRef(0x400011, 87, 8, 0, "BO_DO2_priority8", 4, 0x2D9, 60, 60); //729
        strykerBacnedObject[254] = createBacnetObjRef(0x400011, 87, 9, 0, "BO_DO2_priority9", 4, 0x2DA, 60, 60); //730
        strykerBacnedObject[255] = createBacnetObjRef(0x400011, 87, 10, 0, "BO_DO2_priority10", 4, 0x2DB, 60, 60); //731
        strykerBacnedObject[256] = createBacnetObjRef(0x400011, 87, 11, 0, "BO_DO2_priority11", 4, 0x2DC, 60, 60); //732
        strykerBacnedObject[257] = createBacnetObjRef(0x400011, 87, 12, 0, "BO_DO2_priority12", 4, 0x2DD, 60, 60); //733
        strykerBacnedObject[258] = createBacnetObjRef(0x400011, 87, 13, 0, "BO_DO2_priority13", 4, 0x2DE, 60, 60); //734
        strykerBacnedObject[259] = createBacnetObjRef(0x400011, 87, 14, 0, "BO_DO2_priority14", 4, 0x2DF, 60, 60); //735
        strykerBacnedObject[260] = createBacnetObjRef(0x400011, 87, 15, 0, "BO_DO2_priority15", 4, 0x2E0, 60, 60); //736
        strykerBacnedObject[261] = createBacnetObjRef(0x400011, 87, 16, 0, "BO_DO2_priority16", 4, 0x2E1, 60, 60); //737
        // DO2's presentValue row at slot 262 uses 0x2D1, one below priority 1 at 0x2D2, matching
        // the layout of the other groups.
        strykerBacnedObject[262] = createBacnetObjRef(0x400011, 85, -1, 1, "BO_DO2_presentValue", 4, 0x2D1, 60, 60); //721
      ///DO1
        strykerBacnedObject[263] = createBacnetObjRef(0x400010, 87, 1, 0, "BO_DO1_priority1", 4, 0x2C0, 60, 60); //704
        // DO1 is written after DO2 although its references come first: 0x2BF (703) to 0x2CF (719),
        // directly after Float2's 0x2BD, with 0x2BE unused. Slot order here does not follow
        // reference order.
        strykerBacnedObject[264] = createBacnetObjRef(0x400010, 87, 2, 0, "BO_DO1_priority2", 4, 0x2C1, 60, 60); //705
        strykerBacnedObject[265] = createBacnetObjRef(0x400010, 87, 3, 0, "BO_DO1_priority3", 4, 0x2C2, 60, 60); //706
        strykerBacnedObject[266] = createBacnetObjRef(0x400010, 87, 4, 0, "BO_DO1_priority4", 4, 0x2C3, 60, 60); //707
        strykerBacnedObject[267] = createBacnetObjRef(0x400010, 87, 5, 0, "BO_DO1_priority5", 4, 0x2C4, 60, 60); //708
        strykerBacnedObject[268] = createBacnetObjRef(0x400010, 87, 6, 0, "BO_DO1_priority6", 4, 0x2C5, 60, 60); //709
        strykerBacnedObject[269] = createBacnetObjRef(0x400010, 87, 7, 0, "BO_DO1_priority7", 4, 0x2C6, 60, 60); //710
        strykerBacnedObject[270] = createBacnetObjRef(0x400010, 87, 8, 0, "BO_DO1_priority8", 4, 0x2C7, 60, 60); //711
        strykerBacnedObject[271] = createBacnetObjRef(0x400010, 87, 9, 0, "BO_DO1_priority9", 4, 0x2C8, 60, 60); //712
        strykerBacnedObject[272] = createBacnetObjRef(0x400010, 87, 10, 0, "BO_DO1_priority10", 4, 0x2C9, 60, 60); //713
        strykerBacnedObject[273] = createBacnetObjRef(0x400010, 87, 11, 0, "BO_DO1_priority11", 4, 0x2CA, 60, 60); //714
        strykerBacnedObject[274] = createBacnetObjRef(0x400010, 87, 12, 0, "BO_DO1_priority12", 4, 0x2CB, 60, 60); //715
        strykerBacnedObject[275] = createBacnetObjRef(0x400010, 87, 13, 0, "BO_DO1_priority13", 4, 0x2CC, 60, 60); //716
        strykerBacnedObject[276] = createBacnetObjRef(0x400010, 87, 14, 0, "BO_DO1_priority14", 4, 0x2CD, 60, 60); //717
        strykerBacnedObject[277] = createBacnetObjRef(0x400010, 87, 15, 0, "BO_DO1_priority15", 4, 0x2CE, 60, 60); //718
        strykerBacnedObject[278] = createBacnetObjRef(0x400010, 87, 16, 0, "BO_DO1_priority16", 4, 0x2CF, 60, 60); //719
        // Slot 279 is the last index of the 280-slot array, so any further row needs a larger
        // array.
        strykerBacnedObject[279] = createBacnetObjRef(0x400010, 85, -1, 1, "BO_DO1_presentValue", 4, (0x2BF), 60, 60); //703

        // The array and every entry in it are created fresh on each call. A caller that reorders
        // or replaces entries does not affect later calls.
        return strykerBacnedObject;

    }

    /**
     * Creates one reference from literal values without validating them. Every argument except the
     * two intervals is passed to its setter unconditionally, including the -1 priority index of
     * presentValue rows and whatever objectName is given.
     */
    private final BBacnetObjReference createBacnetObjRef(int objectId,
                                                   int propId, int priorityIndex,
                                                   int objType,
                                                   java.lang.String objectName,
                                                   int nwObjType, int refObjId,
                                                   int gpuInterval,
                                                   int heartBeatInterval) {
        // A new instance for each row, so no two array slots share a reference object, even when
        // rows share an object identifier, as in the priority groups.
        BBacnetObjReference bacnetObjRef = new BBacnetObjReference();

        bacnetObjRef.setObjectID(objectId);
        bacnetObjRef.setPropID(propId);
        // Receives -1 for presentValue rows and 1 to 16 for priority rows, passed through
        // unchanged.
        bacnetObjRef.setPriorityIndex(priorityIndex);
        // In the table, objType is 1 for output rows and group presentValue rows, and 0 for input
        // rows and priority rows.
        bacnetObjRef.setObjType(objType);
        bacnetObjRef.setObjName(objectName);
        bacnetObjRef.setNwObjType(nwObjType);

        // The refObjId parameter is stored through setVariableRef. In the table it is the hex
        // value whose decimal form appears in the rows' trailing notes.
        bacnetObjRef.setVariableRef(refObjId);

        // -1 leaves the interval at its default
        if (gpuInterval != -1) {
            // Only a value other than -1 reaches the setter, so 0 is applied as a real interval.
            // Slots 114, 115 and 119 to 127 rely on this to set a gpu interval of 0.
            bacnetObjRef.setGpuInterval(gpuInterval);
        }

        if (heartBeatInterval != -1) {
            // heartBeatInterval is applied through setFdInterval. In the table it is 60 for input
            // rows, priority rows and group presentValue rows, and -1 for scalar output rows,
            // which therefore keep the default.
            bacnetObjRef.setFdInterval(heartBeatInterval);
        }

        // Returns the populated reference. The method never returns null.
        return bacnetObjRef;
    }
}
