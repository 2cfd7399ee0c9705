/*
 * Publishes integer attribute positions and integer attribute id arrays as public static final
 * fields, with no methods and no instance state. A position constant selects one slot of an id
 * array, as in STYLEABLE_5[ATTR_INDEX_16], which gives the id at slot 1. Nothing here ties a given
 * position constant to a given array, so the pairing is decided wherever the values are read. Most
 * position constants are literal constant variables, five are blank finals filled by the static
 * block, and the arrays are built when the class is initialised. The last group takes its array
 * references and positions from R.styleable instead of defining its own.
 */
package app.util;

import com.zebra.mdna.dg.R;

/**
 * Marked final so it cannot be subclassed. With no declared constructor, Java supplies a public
 * no-argument one, yet an instance adds nothing because every member is static and is reached
 * through the class name. Reading any field that is not a literal constant first initialises the
 * class, which runs the static block and allocates every STYLEABLE_ array below. The literal
 * constants reach callers without the class being loaded at all.
 */
public final class StyleableIds
{
//  Attribute indices within the styleable arrays
  public static final int ATTR_INDEX_1 = 0;
  /**
   * Constants set from an int literal are constant variables, so another class that reads
   * ATTR_INDEX_2 gets the value 17 fixed into its own code when it is compiled, and never loads
   * this class to fetch it. Editing a value here therefore changes nothing for that caller until
   * the caller is rebuilt too. A stale build keeps the old position, which would then select a
   * different slot of whatever array it indexes.
   */
  public static final int ATTR_INDEX_2 = 17;
  /**
   * A position means something only together with the array it indexes. Against STYLEABLE_1, slot
   * 3 holds 2130968796, but against STYLEABLE_8 the same slot holds 16843158. Passing the wrong
   * array therefore returns a different id with no error, as long as the slot exists in that
   * array.
   */
  public static final int ATTR_INDEX_3 = 3;
  /**
   * Slot 65 exists only in arrays with at least 66 entries. Among the STYLEABLE_ arrays those are
   * STYLEABLE_18 (127 entries), STYLEABLE_34 (112), STYLEABLE_31 (110), STYLEABLE_32 (91) and
   * STYLEABLE_58 (68). Used with STYLEABLE_117, which has 62 entries and ends at slot 61, the read
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_INDEX_4 = 65;
  /**
   * 90 is the last slot of STYLEABLE_32, whose 91 entries run from slot 0 to slot 90, so position
   * 91 would already fall outside it. Among the STYLEABLE_ arrays, only STYLEABLE_18, STYLEABLE_31
   * and STYLEABLE_34 also reach slot 90.
   */
  public static final int ATTR_INDEX_5 = 90;
  public static final int ATTR_INDEX_6 = 7;
  public static final int ATTR_INDEX_7 = 11;
  /**
   * A zero position selects the first entry. It is in range for every STYLEABLE_ array except
   * STYLEABLE_4, which is empty and has no slot 0. Many constants in this list share the value 0,
   * and equal values stay independent: editing one leaves the others as they are.
   */
  public static final int ATTR_INDEX_8 = 0;
  /**
   * Slot 48 needs an array of at least 49 entries. Among the STYLEABLE_ arrays that means
   * STYLEABLE_18, STYLEABLE_31, STYLEABLE_32, STYLEABLE_34, STYLEABLE_58 or STYLEABLE_117.
   * STYLEABLE_25, with 41 entries, stops at slot 40.
   */
  public static final int ATTR_INDEX_9 = 48;
  public static final int ATTR_INDEX_10 = 23;
  public static final int ATTR_INDEX_11 = 78;
  public static final int ATTR_INDEX_12 = 0;
  /**
   * Positions from 91 up to 109 fit only the three longest arrays, STYLEABLE_18, STYLEABLE_31 and
   * STYLEABLE_34, because STYLEABLE_32 ends at slot 90. For 106 that leaves those three, where
   * slot 106 is the 107th entry.
   */
  public static final int ATTR_INDEX_13 = 106;
  public static final int ATTR_INDEX_14 = 10;
  public static final int ATTR_INDEX_15 = 5;
  public static final int ATTR_INDEX_16 = 1;
  public static final int ATTR_INDEX_17 = 0;
  public static final int ATTR_INDEX_18 = 18;
  /**
   * Slot 30 lies just past the end of STYLEABLE_119, whose 30 entries end at slot 29, and past
   * STYLEABLE_1, whose 29 entries end at slot 28. The STYLEABLE_ arrays that do reach slot 30 are
   * STYLEABLE_18, STYLEABLE_25, STYLEABLE_31, STYLEABLE_32, STYLEABLE_34, STYLEABLE_58 and
   * STYLEABLE_117.
   */
  public static final int ATTR_INDEX_19 = 30;
  public static final int ATTR_INDEX_20 = 13;
  public static final int ATTR_INDEX_21 = 2;
  /**
   * 61 is the last slot of STYLEABLE_117, which has 62 entries. Positions from 62 to 67 still
   * reach STYLEABLE_58 and the longer arrays, but no longer STYLEABLE_117.
   */
  public static final int ATTR_INDEX_22 = 61;
  public static final int ATTR_INDEX_23 = 1;
  public static final int ATTR_INDEX_24 = 85;
  public static final int ATTR_INDEX_25 = 5;
  public static final int ATTR_INDEX_26 = 7;
  public static final int ATTR_INDEX_27 = 4;
  public static final int ATTR_INDEX_28 = 27;
  /**
   * 40 is the last slot of STYLEABLE_25, which has 41 entries, so this value sits right at the
   * boundary where STYLEABLE_25 stops being a valid target. Position 41 would throw there, yet
   * still fit STYLEABLE_117, STYLEABLE_58 and the four longer arrays.
   */
  public static final int ATTR_INDEX_29 = 40;
  public static final int ATTR_INDEX_30 = 36;
  /**
   * Positions 125 and 126 fit only STYLEABLE_18 among the STYLEABLE_ arrays, because its 127
   * entries end at slot 126. STYLEABLE_34, the next longest at 112 entries, ends at slot 111, so
   * slot 125 would be 14 past its end.
   */
  public static final int ATTR_INDEX_31 = 125;
  public static final int ATTR_INDEX_32 = 2;
  public static final int ATTR_INDEX_33 = 21;
  public static final int ATTR_INDEX_34 = 72;
  public static final int ATTR_INDEX_35 = 0;
  /**
   * The same position picks unrelated ids from different arrays, because each array orders its own
   * ids. STYLEABLE_58[56] is 2130969112, while STYLEABLE_117[56] is 2130969347. Which array a
   * caller pairs with this constant therefore decides the result entirely.
   */
  public static final int ATTR_INDEX_36 = 56;
  public static final int ATTR_INDEX_37 = 2;
  public static final int ATTR_INDEX_38 = 98;
  public static final int ATTR_INDEX_39 = 9;
  public static final int ATTR_INDEX_40 = 11;
  public static final int ATTR_INDEX_41 = 8;
  public static final int ATTR_INDEX_42 = 3;
  public static final int ATTR_INDEX_43 = 63;
  public static final int ATTR_INDEX_44 = 87;
  public static final int ATTR_INDEX_45 = 7;
  public static final int ATTR_INDEX_46 = 10;
  public static final int ATTR_INDEX_47 = 52;
  public static final int ATTR_INDEX_48 = 0;
  public static final int ATTR_INDEX_49 = 22;
  public static final int ATTR_INDEX_50 = 75;
  public static final int ATTR_INDEX_51 = 0;
  /**
   * Slot 101 is inside STYLEABLE_31 (last slot 109), STYLEABLE_34 (last slot 111) and STYLEABLE_18
   * (last slot 126). It is outside every other STYLEABLE_ array.
   */
  public static final int ATTR_INDEX_52 = 101;
  public static final int ATTR_INDEX_53 = 9;
  public static final int ATTR_INDEX_54 = 5;
  public static final int ATTR_INDEX_55 = 0;
  public static final int ATTR_INDEX_56 = 13;
  public static final int ATTR_INDEX_57 = 2;
  public static final int ATTR_INDEX_58 = 60;
  public static final int ATTR_INDEX_59 = 84;
  public static final int ATTR_INDEX_60 = 14;
  public static final int ATTR_INDEX_61 = 10;
  public static final int ATTR_INDEX_62 = 4;
  /**
   * Positions from 112 up to 126 reach only STYLEABLE_18, since the next longest array,
   * STYLEABLE_34, ends at slot 111. 122 is therefore four slots before the last slot of
   * STYLEABLE_18.
   */
  public static final int ATTR_INDEX_63 = 122;
  public static final int ATTR_INDEX_64 = 2;
  public static final int ATTR_INDEX_65 = 21;
  public static final int ATTR_INDEX_66 = 71;
  public static final int ATTR_INDEX_67 = 0;
  public static final int ATTR_INDEX_68 = 1;
  public static final int ATTR_INDEX_69 = 97;
  public static final int ATTR_INDEX_70 = 4;
  public static final int ATTR_INDEX_71 = 11;
  public static final int ATTR_INDEX_72 = 3;
  public static final int ATTR_INDEX_73 = 0;
  public static final int ATTR_INDEX_74 = 6;
  public static final int ATTR_INDEX_75 = 32;
  public static final int ATTR_INDEX_76 = 8;
  public static final int ATTR_INDEX_77 = 16;
  public static final int ATTR_INDEX_78 = 63;
  public static final int ATTR_INDEX_79 = 15;
  public static final int ATTR_INDEX_80 = 10;
  public static final int ATTR_INDEX_81 = 7;
  public static final int ATTR_INDEX_82 = 13;
  public static final int ATTR_INDEX_83 = 37;
  public static final int ATTR_INDEX_84 = 52;
  public static final int ATTR_INDEX_85 = 0;
  public static final int ATTR_INDEX_86 = 48;
  public static final int ATTR_INDEX_87 = 75;
  public static final int ATTR_INDEX_88 = 0;
  public static final int ATTR_INDEX_89 = 1;
  public static final int ATTR_INDEX_90 = 102;
  public static final int ATTR_INDEX_91 = 5;
  public static final int ATTR_INDEX_92 = 3;
  public static final int ATTR_INDEX_93 = 0;
  public static final int ATTR_INDEX_94 = 18;
  public static final int ATTR_INDEX_95 = 29;
  public static final int ATTR_INDEX_96 = 8;
  public static final int ATTR_INDEX_97 = 13;
  /**
   * Declared without an initialiser, so this is a blank final that the static block must assign
   * exactly once. Removing that assignment, or adding a second one, is a compile error. Because it
   * is not a constant variable, a caller that reads it makes the class initialise first, and that
   * initialisation also allocates every array declared below.
   */
  public static final int ATTR_INDEX_98;
  public static final int ATTR_INDEX_99 = 59;
  public static final int ATTR_INDEX_100 = 5;
  public static final int ATTR_INDEX_101 = 4;
  public static final int ATTR_INDEX_102 = 6;
  public static final int ATTR_INDEX_103 = 40;
  public static final int ATTR_INDEX_104 = 35;
  public static final int ATTR_INDEX_105 = 50;
  /**
   * Position 115 is eleven slots before the last slot of STYLEABLE_18 and four slots beyond the
   * last slot of STYLEABLE_34. Among the STYLEABLE_ arrays, only STYLEABLE_18 can take it.
   */
  public static final int ATTR_INDEX_106 = 115;
  public static final int ATTR_INDEX_107 = 2;
  public static final int ATTR_INDEX_108 = 20;
  public static final int ATTR_INDEX_109 = 70;
  public static final int ATTR_INDEX_110 = 0;
  public static final int ATTR_INDEX_111 = 2;
  public static final int ATTR_INDEX_112 = 95;
  public static final int ATTR_INDEX_113 = 11;
  public static final int ATTR_INDEX_114 = 1;
  public static final int ATTR_INDEX_115 = 0;
  public static final int ATTR_INDEX_116 = 18;
  public static final int ATTR_INDEX_117 = 31;
  public static final int ATTR_INDEX_118 = 8;
  public static final int ATTR_INDEX_119 = 13;
  public static final int ATTR_INDEX_120 = 3;
  public static final int ATTR_INDEX_121 = 62;
  public static final int ATTR_INDEX_122 = 1;
  public static final int ATTR_INDEX_123 = 86;
  public static final int ATTR_INDEX_124 = 5;
  public static final int ATTR_INDEX_125 = 15;
  public static final int ATTR_INDEX_126 = 7;
  public static final int ATTR_INDEX_127 = 10;
  public static final int ATTR_INDEX_128 = 4;
  public static final int ATTR_INDEX_129 = 27;
  public static final int ATTR_INDEX_130 = 41;
  public static final int ATTR_INDEX_131 = 36;
  public static final int ATTR_INDEX_132 = 52;
  public static final int ATTR_INDEX_133 = 0;
  public static final int ATTR_INDEX_134 = 2;
  public static final int ATTR_INDEX_135 = 22;
  public static final int ATTR_INDEX_136 = 74;
  public static final int ATTR_INDEX_137 = 0;
  public static final int ATTR_INDEX_138 = 56;
  public static final int ATTR_INDEX_139 = 2;
  public static final int ATTR_INDEX_140 = 1;
  public static final int ATTR_INDEX_141 = 100;
  public static final int ATTR_INDEX_142 = 9;
  public static final int ATTR_INDEX_143 = 5;
  public static final int ATTR_INDEX_144 = 12;
  /**
   * Also a blank final, set to 1 in the static block. Its value is not a constant expression, so
   * unlike literal neighbours such as ATTR_INDEX_144 it cannot be a case label in a switch
   * statement, nor an annotation element value. A comparison against it has to be written as an
   * ordinary condition.
   */
  public static final int ATTR_INDEX_145;
  public static final int ATTR_INDEX_146 = 0;
  public static final int ATTR_INDEX_147 = 6;
  public static final int ATTR_INDEX_148 = 33;
  public static final int ATTR_INDEX_149 = 5;
  public static final int ATTR_INDEX_150 = 14;
  public static final int ATTR_INDEX_151 = 66;
  public static final int ATTR_INDEX_152 = 90;
  public static final int ATTR_INDEX_153 = 5;
  public static final int ATTR_INDEX_154 = 15;
  public static final int ATTR_INDEX_155 = 7;
  public static final int ATTR_INDEX_156 = 11;
  public static final int ATTR_INDEX_157 = 28;
  public static final int ATTR_INDEX_158 = 25;
  public static final int ATTR_INDEX_159 = 38;
  public static final int ATTR_INDEX_160 = 0;
  public static final int ATTR_INDEX_161 = 16;
  public static final int ATTR_INDEX_162 = 2;
  public static final int ATTR_INDEX_163 = 78;
  public static final int ATTR_INDEX_164 = 0;
  public static final int ATTR_INDEX_165 = 2;
  public static final int ATTR_INDEX_166 = 1;
  public static final int ATTR_INDEX_167 = 106;
  public static final int ATTR_INDEX_168 = 10;
  public static final int ATTR_INDEX_169 = 5;
  public static final int ATTR_INDEX_170 = 3;
  public static final int ATTR_INDEX_171 = 0;
  public static final int ATTR_INDEX_172 = 6;
  public static final int ATTR_INDEX_173 = 18;
  public static final int ATTR_INDEX_174 = 31;
  public static final int ATTR_INDEX_175 = 8;
  public static final int ATTR_INDEX_176 = 3;
  public static final int ATTR_INDEX_177 = 62;
  public static final int ATTR_INDEX_178 = 1;
  public static final int ATTR_INDEX_179 = 87;
  public static final int ATTR_INDEX_180 = 15;
  public static final int ATTR_INDEX_181 = 10;
  public static final int ATTR_INDEX_182 = 4;
  public static final int ATTR_INDEX_183 = 6;
  public static final int ATTR_INDEX_184 = 25;
  public static final int ATTR_INDEX_185 = 41;
  public static final int ATTR_INDEX_186 = 36;
  public static final int ATTR_INDEX_187 = 52;
  public static final int ATTR_INDEX_188 = 0;
  public static final int ATTR_INDEX_189 = 22;
  public static final int ATTR_INDEX_190 = 74;
  public static final int ATTR_INDEX_191 = 0;
  public static final int ATTR_INDEX_192 = 56;
  public static final int ATTR_INDEX_193 = 1;
  public static final int ATTR_INDEX_194 = 101;
  public static final int ATTR_INDEX_195 = 5;
  public static final int ATTR_INDEX_196 = 12;
  public static final int ATTR_INDEX_197 = 4;
  public static final int ATTR_INDEX_198 = 1;
  public static final int ATTR_INDEX_199 = 0;
  public static final int ATTR_INDEX_200 = 6;
  public static final int ATTR_INDEX_201 = 19;
  public static final int ATTR_INDEX_202 = 6;
  public static final int ATTR_INDEX_203 = 8;
  public static final int ATTR_INDEX_204 = 3;
  public static final int ATTR_INDEX_205 = 14;
  public static final int ATTR_INDEX_206 = 3;
  /**
   * 67 is the last slot of STYLEABLE_58, which has 68 entries, so this value still fits that array
   * while 68 would not.
   */
  public static final int ATTR_INDEX_207 = 67;
  public static final int ATTR_INDEX_208 = 2;
  public static final int ATTR_INDEX_209 = 1;
  public static final int ATTR_INDEX_210 = 91;
  public static final int ATTR_INDEX_211 = 6;
  public static final int ATTR_INDEX_212 = 15;
  public static final int ATTR_INDEX_213 = 8;
  public static final int ATTR_INDEX_214 = 11;
  public static final int ATTR_INDEX_215 = 4;
  public static final int ATTR_INDEX_216 = 7;
  public static final int ATTR_INDEX_217 = 28;
  public static final int ATTR_INDEX_218 = 26;
  /**
   * Slot 43 needs at least 44 entries, which rules out STYLEABLE_25 with its 41. It leaves
   * STYLEABLE_18, STYLEABLE_31, STYLEABLE_32, STYLEABLE_34, STYLEABLE_58 and STYLEABLE_117.
   */
  public static final int ATTR_INDEX_219 = 43;
  public static final int ATTR_INDEX_220 = 13;
  public static final int ATTR_INDEX_221 = 55;
  public static final int ATTR_INDEX_222 = 1;
  public static final int ATTR_INDEX_223 = 0;
  public static final int ATTR_INDEX_224 = 2;
  public static final int ATTR_INDEX_225 = 23;
  public static final int ATTR_INDEX_226 = 80;
  public static final int ATTR_INDEX_227 = 2;
  public static final int ATTR_INDEX_228 = 58;
  public static final int ATTR_INDEX_229 = 2;
  public static final int ATTR_INDEX_230 = 1;
  /**
   * 108 fits STYLEABLE_31 as well as STYLEABLE_18 and STYLEABLE_34, because STYLEABLE_31 has 110
   * entries and ends at slot 109. Two steps further, at 110, STYLEABLE_31 drops out.
   */
  public static final int ATTR_INDEX_231 = 108;
  public static final int ATTR_INDEX_232 = 10;
  public static final int ATTR_INDEX_233 = 5;
  public static final int ATTR_INDEX_234 = 12;
  public static final int ATTR_INDEX_235 = 7;
  public static final int ATTR_INDEX_236 = 3;
  public static final int ATTR_INDEX_237 = 9;
  public static final int ATTR_INDEX_238 = 1;
  public static final int ATTR_INDEX_239 = 0;
  public static final int ATTR_INDEX_240 = 19;
  public static final int ATTR_INDEX_241 = 6;
  public static final int ATTR_INDEX_242 = 32;
  public static final int ATTR_INDEX_243 = 8;
  public static final int ATTR_INDEX_244 = 3;
  public static final int ATTR_INDEX_245 = 13;
  public static final int ATTR_INDEX_246 = 2;
  public static final int ATTR_INDEX_247 = 3;
  public static final int ATTR_INDEX_248 = 63;
  public static final int ATTR_INDEX_249 = 2;
  public static final int ATTR_INDEX_250 = 1;
  public static final int ATTR_INDEX_251 = 88;
  public static final int ATTR_INDEX_252 = 5;
  public static final int ATTR_INDEX_253 = 7;
  public static final int ATTR_INDEX_254 = 4;
  public static final int ATTR_INDEX_255 = 20;
  public static final int ATTR_INDEX_256 = 45;
  public static final int ATTR_INDEX_257 = 17;
  public static final int ATTR_INDEX_258 = 27;
  public static final int ATTR_INDEX_259 = 41;
  public static final int ATTR_INDEX_260 = 13;
  public static final int ATTR_INDEX_261 = 37;
  public static final int ATTR_INDEX_262 = 52;
  public static final int ATTR_INDEX_263 = 1;
  public static final int ATTR_INDEX_264 = 0;
  public static final int ATTR_INDEX_265 = 2;
  public static final int ATTR_INDEX_266 = 4;
  public static final int ATTR_INDEX_267 = 22;
  public static final int ATTR_INDEX_268 = 1;
  public static final int ATTR_INDEX_269 = 75;
  public static final int ATTR_INDEX_270 = 1;
  public static final int ATTR_INDEX_271 = 0;
  public static final int ATTR_INDEX_272 = 57;
  public static final int ATTR_INDEX_273 = 2;
  public static final int ATTR_INDEX_274 = 102;
  public static final int ATTR_INDEX_275 = 9;
  public static final int ATTR_INDEX_276 = 12;
  public static final int ATTR_INDEX_277 = 0;
  public static final int ATTR_INDEX_278 = 18;
  public static final int ATTR_INDEX_279 = 30;
  public static final int ATTR_INDEX_280 = 8;
  public static final int ATTR_INDEX_281 = 2;
  public static final int ATTR_INDEX_282 = 61;
  public static final int ATTR_INDEX_283 = 84;
  public static final int ATTR_INDEX_284 = 5;
  public static final int ATTR_INDEX_285 = 14;
  public static final int ATTR_INDEX_286 = 7;
  public static final int ATTR_INDEX_287 = 10;
  public static final int ATTR_INDEX_288 = 4;
  public static final int ATTR_INDEX_289 = 40;
  public static final int ATTR_INDEX_290 = 35;
  public static final int ATTR_INDEX_291 = 51;
  /**
   * These are plain ints, so an off-by-one slip such as using ATTR_INDEX_292 + 1 still compiles.
   * Positions 124, 125 and 126 remain in range for STYLEABLE_18, while 127, its length, throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_INDEX_292 = 123;
  public static final int ATTR_INDEX_293 = 21;
  public static final int ATTR_INDEX_294 = 1;
  public static final int ATTR_INDEX_295 = 72;
  public static final int ATTR_INDEX_296 = 0;
  public static final int ATTR_INDEX_297 = 2;
  public static final int ATTR_INDEX_298 = 1;
  public static final int ATTR_INDEX_299 = 97;
  public static final int ATTR_INDEX_300 = 9;
  public static final int ATTR_INDEX_301 = 4;
  public static final int ATTR_INDEX_302 = 11;
  public static final int ATTR_INDEX_303 = 0;
  public static final int ATTR_INDEX_304 = 8;
  public static final int ATTR_INDEX_305 = 2;
  public static final int ATTR_INDEX_306 = 62;
  public static final int ATTR_INDEX_307 = 86;
  public static final int ATTR_INDEX_308 = 4;
  public static final int ATTR_INDEX_309 = 51;
  public static final int ATTR_INDEX_310 = 0;
  public static final int ATTR_INDEX_311 = 21;
  public static final int ATTR_INDEX_312 = 73;
  public static final int ATTR_INDEX_313 = 0;
  public static final int ATTR_INDEX_314 = 99;
  public static final int ATTR_INDEX_315 = 12;
  public static final int ATTR_INDEX_316 = 1;
  public static final int ATTR_INDEX_317 = 0;
  public static final int ATTR_INDEX_318 = 8;
  public static final int ATTR_INDEX_319 = 3;
  public static final int ATTR_INDEX_320 = 65;
  public static final int ATTR_INDEX_321 = 89;
  public static final int ATTR_INDEX_322 = 7;
  public static final int ATTR_INDEX_323 = 28;
  public static final int ATTR_INDEX_324 = 53;
  public static final int ATTR_INDEX_325 = 0;
  public static final int ATTR_INDEX_326 = 22;
  public static final int ATTR_INDEX_327 = 77;
  public static final int ATTR_INDEX_328 = 0;
  public static final int ATTR_INDEX_329 = 104;
  public static final int ATTR_INDEX_330 = 9;
  public static final int ATTR_INDEX_331 = 17;
  public static final int ATTR_INDEX_332 = 3;
  public static final int ATTR_INDEX_333 = 0;
  public static final int ATTR_INDEX_334 = 6;
  public static final int ATTR_INDEX_335 = 33;
  public static final int ATTR_INDEX_336 = 3;
  public static final int ATTR_INDEX_337 = 65;
  public static final int ATTR_INDEX_338 = 5;
  public static final int ATTR_INDEX_339 = 15;
  public static final int ATTR_INDEX_340 = 7;
  public static final int ATTR_INDEX_341 = 11;
  public static final int ATTR_INDEX_342 = 6;
  public static final int ATTR_INDEX_343 = 46;
  public static final int ATTR_INDEX_344 = 13;
  public static final int ATTR_INDEX_345 = 38;
  public static final int ATTR_INDEX_346 = 0;
  public static final int ATTR_INDEX_347 = 23;
  public static final int ATTR_INDEX_348 = 78;
  public static final int ATTR_INDEX_349 = 0;
  public static final int ATTR_INDEX_350 = 2;
  public static final int ATTR_INDEX_351 = 1;
  public static final int ATTR_INDEX_352 = 105;
  public static final int ATTR_INDEX_353 = 9;
  public static final int ATTR_INDEX_354 = 5;
  public static final int ATTR_INDEX_355 = 0;
  public static final int ATTR_INDEX_356 = 2;
  public static final int ATTR_INDEX_357 = 60;
  public static final int ATTR_INDEX_358 = 1;
  public static final int ATTR_INDEX_359 = 83;
  public static final int ATTR_INDEX_360 = 5;
  public static final int ATTR_INDEX_361 = 14;
  public static final int ATTR_INDEX_362 = 7;
  public static final int ATTR_INDEX_363 = 10;
  public static final int ATTR_INDEX_364 = 4;
  public static final int ATTR_INDEX_365 = 118;
  public static final int ATTR_INDEX_366 = 20;
  public static final int ATTR_INDEX_367 = 70;
  public static final int ATTR_INDEX_368 = 0;
  public static final int ATTR_INDEX_369 = 55;
  public static final int ATTR_INDEX_370 = 2;
  public static final int ATTR_INDEX_371 = 1;
  public static final int ATTR_INDEX_372 = 96;
  public static final int ATTR_INDEX_373 = 9;
  public static final int ATTR_INDEX_374 = 4;
  public static final int ATTR_INDEX_375 = 11;
  public static final int ATTR_INDEX_376 = 17;
  public static final int ATTR_INDEX_377 = 3;
  public static final int ATTR_INDEX_378 = 3;
  public static final int ATTR_INDEX_379 = 8;
  public static final int ATTR_INDEX_380 = 1;
  public static final int ATTR_INDEX_381 = 0;
  public static final int ATTR_INDEX_382 = 6;
  public static final int ATTR_INDEX_383 = 18;
  public static final int ATTR_INDEX_384 = 6;
  public static final int ATTR_INDEX_385 = 30;
  public static final int ATTR_INDEX_386 = 8;
  public static final int ATTR_INDEX_387 = 3;
  public static final int ATTR_INDEX_388 = 5;
  public static final int ATTR_INDEX_389 = 13;
  public static final int ATTR_INDEX_390 = 16;
  public static final int ATTR_INDEX_391 = 2;
  public static final int ATTR_INDEX_392 = 2;
  public static final int ATTR_INDEX_393 = 60;
  public static final int ATTR_INDEX_394 = 9;
  public static final int ATTR_INDEX_395 = 1;
  public static final int ATTR_INDEX_396 = 84;
  public static final int ATTR_INDEX_397 = 5;
  public static final int ATTR_INDEX_398 = 14;
  public static final int ATTR_INDEX_399 = 7;
  public static final int ATTR_INDEX_400 = 10;
  public static final int ATTR_INDEX_401 = 4;
  public static final int ATTR_INDEX_402 = 6;
  public static final int ATTR_INDEX_403 = 6;
  public static final int ATTR_INDEX_404 = 44;
  public static final int ATTR_INDEX_405 = 17;
  public static final int ATTR_INDEX_406 = 27;
  public static final int ATTR_INDEX_407 = 24;
  public static final int ATTR_INDEX_408 = 40;
  public static final int ATTR_INDEX_409 = 12;
  public static final int ATTR_INDEX_410 = 35;
  public static final int ATTR_INDEX_411 = 51;
  public static final int ATTR_INDEX_412 = 1;
  public static final int ATTR_INDEX_413 = 121;
  public static final int ATTR_INDEX_414 = 15;
  public static final int ATTR_INDEX_415 = 2;
  public static final int ATTR_INDEX_416 = 47;
  public static final int ATTR_INDEX_417 = 4;
  public static final int ATTR_INDEX_418 = 21;
  public static final int ATTR_INDEX_419 = 1;
  public static final int ATTR_INDEX_420 = 71;
  public static final int ATTR_INDEX_421 = 3;
  public static final int ATTR_INDEX_422 = 0;
  public static final int ATTR_INDEX_423 = 56;
  public static final int ATTR_INDEX_424 = 2;
  public static final int ATTR_INDEX_425 = 1;
  public static final int ATTR_INDEX_426 = 97;
  public static final int ATTR_INDEX_427 = 9;
  public static final int ATTR_INDEX_428 = 4;
  public static final int ATTR_INDEX_429 = 11;
  public static final int ATTR_INDEX_430 = 0;
  public static final int ATTR_INDEX_431 = 8;
  public static final int ATTR_INDEX_432 = 2;
  public static final int ATTR_INDEX_433 = 58;
  public static final int ATTR_INDEX_434 = 81;
  public static final int ATTR_INDEX_435 = 10;
  public static final int ATTR_INDEX_436 = 4;
  public static final int ATTR_INDEX_437 = 49;
  /**
   * 111 is the last slot of STYLEABLE_34, which has 112 entries, and one past the last slot of
   * STYLEABLE_31, which has 110. So this is a value where those two long, mostly matching arrays
   * disagree: only STYLEABLE_34 and STYLEABLE_18 accept it.
   */
  public static final int ATTR_INDEX_438 = 111;
  public static final int ATTR_INDEX_439 = 20;
  public static final int ATTR_INDEX_440 = 68;
  public static final int ATTR_INDEX_441 = 0;
  public static final int ATTR_INDEX_442 = 93;
  public static final int ATTR_INDEX_443 = 4;
  public static final int ATTR_INDEX_444 = 11;
  public static final int ATTR_INDEX_445 = 0;
  public static final int ATTR_INDEX_446 = 32;
  public static final int ATTR_INDEX_447 = 64;
  public static final int ATTR_INDEX_448 = 7;
  public static final int ATTR_INDEX_449 = 10;
  public static final int ATTR_INDEX_450 = 4;
  public static final int ATTR_INDEX_451 = 37;
  public static final int ATTR_INDEX_452 = 0;
  public static final int ATTR_INDEX_453 = 76;
  public static final int ATTR_INDEX_454 = 103;
  public static final int ATTR_INDEX_455 = 9;
  public static final int ATTR_INDEX_456 = 5;
  public static final int ATTR_INDEX_457 = 12;
  public static final int ATTR_INDEX_458 = 0;
  public static final int ATTR_INDEX_459 = 6;
  public static final int ATTR_INDEX_460 = 30;
  public static final int ATTR_INDEX_461 = 8;
  public static final int ATTR_INDEX_462 = 3;
  public static final int ATTR_INDEX_463 = 2;
  public static final int ATTR_INDEX_464 = 60;
  public static final int ATTR_INDEX_465 = 83;
  public static final int ATTR_INDEX_466 = 14;
  public static final int ATTR_INDEX_467 = 4;
  public static final int ATTR_INDEX_468 = 24;
  public static final int ATTR_INDEX_469 = 35;
  public static final int ATTR_INDEX_470 = 50;
  public static final int ATTR_INDEX_471 = 1;
  public static final int ATTR_INDEX_472 = 119;
  public static final int ATTR_INDEX_473 = 21;
  public static final int ATTR_INDEX_474 = 71;
  public static final int ATTR_INDEX_475 = 0;
  public static final int ATTR_INDEX_476 = 1;
  public static final int ATTR_INDEX_477 = 96;
  public static final int ATTR_INDEX_478 = 11;
  public static final int ATTR_INDEX_479 = 17;
  public static final int ATTR_INDEX_480 = 3;
  public static final int ATTR_INDEX_481 = 3;
  public static final int ATTR_INDEX_482 = 8;
  public static final int ATTR_INDEX_483 = 1;
  public static final int ATTR_INDEX_484 = 0;
  public static final int ATTR_INDEX_485 = 6;
  public static final int ATTR_INDEX_486 = 29;
  public static final int ATTR_INDEX_487 = 16;
  public static final int ATTR_INDEX_488 = 2;
  public static final int ATTR_INDEX_489 = 59;
  public static final int ATTR_INDEX_490 = 1;
  public static final int ATTR_INDEX_491 = 82;
  public static final int ATTR_INDEX_492 = 7;
  public static final int ATTR_INDEX_493 = 10;
  public static final int ATTR_INDEX_494 = 4;
  public static final int ATTR_INDEX_495 = 6;
  public static final int ATTR_INDEX_496 = 6;
  public static final int ATTR_INDEX_497 = 43;
  public static final int ATTR_INDEX_498 = 17;
  public static final int ATTR_INDEX_499 = 26;
  public static final int ATTR_INDEX_500 = 24;
  public static final int ATTR_INDEX_501 = 34;
  /**
   * 112 equals the length of STYLEABLE_34, so it is the first position past that array's end.
   * Among the STYLEABLE_ arrays it is valid only for STYLEABLE_18.
   */
  public static final int ATTR_INDEX_502 = 112;
  public static final int ATTR_INDEX_503 = 46;
  public static final int ATTR_INDEX_504 = 20;
  public static final int ATTR_INDEX_505 = 69;
  public static final int ATTR_INDEX_506 = 0;
  public static final int ATTR_INDEX_507 = 55;
  public static final int ATTR_INDEX_508 = 94;
  public static final int ATTR_INDEX_509 = 9;
  public static final int ATTR_INDEX_510 = 4;
  public static final int ATTR_INDEX_511 = 11;
  public static final int ATTR_INDEX_512 = 3;
  public static final int ATTR_INDEX_513 = 1;
  public static final int ATTR_INDEX_514 = 0;
  public static final int ATTR_INDEX_515 = 18;
  public static final int ATTR_INDEX_516 = 31;
  public static final int ATTR_INDEX_517 = 8;
  public static final int ATTR_INDEX_518 = 3;
  public static final int ATTR_INDEX_519 = 5;
  public static final int ATTR_INDEX_520 = 13;
  public static final int ATTR_INDEX_521 = 16;
  public static final int ATTR_INDEX_522 = 2;
  public static final int ATTR_INDEX_523 = 62;
  public static final int ATTR_INDEX_524 = 1;
  public static final int ATTR_INDEX_525 = 86;
  public static final int ATTR_INDEX_526 = 5;
  public static final int ATTR_INDEX_527 = 15;
  public static final int ATTR_INDEX_528 = 7;
  public static final int ATTR_INDEX_529 = 10;
  public static final int ATTR_INDEX_530 = 4;
  public static final int ATTR_INDEX_531 = 44;
  public static final int ATTR_INDEX_532 = 27;
  public static final int ATTR_INDEX_533 = 41;
  public static final int ATTR_INDEX_534 = 36;
  public static final int ATTR_INDEX_535 = 51;
  public static final int ATTR_INDEX_536 = 1;
  public static final int ATTR_INDEX_537 = 0;
  public static final int ATTR_INDEX_538 = 16;
  public static final int ATTR_INDEX_539 = 2;
  public static final int ATTR_INDEX_540 = 47;
  public static final int ATTR_INDEX_541 = 21;
  public static final int ATTR_INDEX_542 = 1;
  public static final int ATTR_INDEX_543 = 73;
  public static final int ATTR_INDEX_544 = 0;
  public static final int ATTR_INDEX_545 = 56;
  public static final int ATTR_INDEX_546 = 2;
  public static final int ATTR_INDEX_547 = 1;
  public static final int ATTR_INDEX_548 = 100;
  public static final int ATTR_INDEX_549 = 9;
  public static final int ATTR_INDEX_550 = 5;
  public static final int ATTR_INDEX_551 = 12;
  public static final int ATTR_INDEX_552 = 3;
  public static final int ATTR_INDEX_553 = 1;
  public static final int ATTR_INDEX_554 = 0;
  public static final int ATTR_INDEX_555 = 6;
  public static final int ATTR_INDEX_556 = 19;
  public static final int ATTR_INDEX_557 = 33;
  public static final int ATTR_INDEX_558 = 8;
  public static final int ATTR_INDEX_559 = 3;
  public static final int ATTR_INDEX_560 = 16;
  public static final int ATTR_INDEX_561 = 3;
  public static final int ATTR_INDEX_562 = 65;
  public static final int ATTR_INDEX_563 = 89;
  public static final int ATTR_INDEX_564 = 4;
  public static final int ATTR_INDEX_565 = 45;
  public static final int ATTR_INDEX_566 = 28;
  public static final int ATTR_INDEX_567 = 25;
  public static final int ATTR_INDEX_568 = 42;
  public static final int ATTR_INDEX_569 = 38;
  public static final int ATTR_INDEX_570 = 53;
  public static final int ATTR_INDEX_571 = 1;
  public static final int ATTR_INDEX_572 = 0;
  public static final int ATTR_INDEX_573 = 48;
  public static final int ATTR_INDEX_574 = 23;
  public static final int ATTR_INDEX_575 = 77;
  public static final int ATTR_INDEX_576 = 0;
  public static final int ATTR_INDEX_577 = 105;
  public static final int ATTR_INDEX_578 = 12;
  public static final int ATTR_INDEX_579 = 17;
  public static final int ATTR_INDEX_580 = 3;
  public static final int ATTR_INDEX_581 = 7;
  public static final int ATTR_INDEX_582 = 3;
  public static final int ATTR_INDEX_583 = 9;
  public static final int ATTR_INDEX_584 = 1;
  public static final int ATTR_INDEX_585 = 0;
  public static final int ATTR_INDEX_586 = 6;
  public static final int ATTR_INDEX_587 = 19;
  public static final int ATTR_INDEX_588 = 31;
  public static final int ATTR_INDEX_589 = 8;
  public static final int ATTR_INDEX_590 = 5;
  public static final int ATTR_INDEX_591 = 13;
  public static final int ATTR_INDEX_592 = 16;
  public static final int ATTR_INDEX_593 = 3;
  public static final int ATTR_INDEX_594 = 63;
  public static final int ATTR_INDEX_595 = 9;
  public static final int ATTR_INDEX_596 = 2;
  public static final int ATTR_INDEX_597 = 1;
  public static final int ATTR_INDEX_598 = 87;
  public static final int ATTR_INDEX_599 = 5;
  public static final int ATTR_INDEX_600 = 15;
  public static final int ATTR_INDEX_601 = 10;
  public static final int ATTR_INDEX_602 = 4;
  public static final int ATTR_INDEX_603 = 6;
  public static final int ATTR_INDEX_604 = 7;
  public static final int ATTR_INDEX_605 = 19;
  public static final int ATTR_INDEX_606 = 45;
  public static final int ATTR_INDEX_607 = 17;
  public static final int ATTR_INDEX_608 = 27;
  public static final int ATTR_INDEX_609 = 25;
  public static final int ATTR_INDEX_610 = 41;
  public static final int ATTR_INDEX_611 = 37;
  public static final int ATTR_INDEX_612 = 52;
  public static final int ATTR_INDEX_613 = 0;
  public static final int ATTR_INDEX_614 = 16;
  public static final int ATTR_INDEX_615 = 2;
  public static final int ATTR_INDEX_616 = 48;
  public static final int ATTR_INDEX_617 = 22;
  public static final int ATTR_INDEX_618 = 1;
  public static final int ATTR_INDEX_619 = 75;
  public static final int ATTR_INDEX_620 = 3;
  public static final int ATTR_INDEX_621 = 1;
  public static final int ATTR_INDEX_622 = 0;
  public static final int ATTR_INDEX_623 = 57;
  public static final int ATTR_INDEX_624 = 2;
  public static final int ATTR_INDEX_625 = 1;
  public static final int ATTR_INDEX_626 = 102;
  public static final int ATTR_INDEX_627 = 5;
  public static final int ATTR_INDEX_628 = 12;
  public static final int ATTR_INDEX_629 = 4;
  public static final int ATTR_INDEX_630 = 7;
  public static final int ATTR_INDEX_631 = 3;
  public static final int ATTR_INDEX_632 = 1;
  public static final int ATTR_INDEX_633 = 0;
  public static final int ATTR_INDEX_634 = 6;
  public static final int ATTR_INDEX_635 = 19;
  public static final int ATTR_INDEX_636 = 6;
  public static final int ATTR_INDEX_637 = 32;
  public static final int ATTR_INDEX_638 = 8;
  public static final int ATTR_INDEX_639 = 3;
  public static final int ATTR_INDEX_640 = 5;
  public static final int ATTR_INDEX_641 = 2;
  public static final int ATTR_INDEX_642 = 3;
  public static final int ATTR_INDEX_643 = 64;
  public static final int ATTR_INDEX_644 = 9;
  public static final int ATTR_INDEX_645 = 2;
  public static final int ATTR_INDEX_646 = 88;
  public static final int ATTR_INDEX_647 = 5;
  public static final int ATTR_INDEX_648 = 15;
  public static final int ATTR_INDEX_649 = 7;
  public static final int ATTR_INDEX_650 = 10;
  public static final int ATTR_INDEX_651 = 4;
  public static final int ATTR_INDEX_652 = 7;
  public static final int ATTR_INDEX_653 = 20;
  public static final int ATTR_INDEX_654 = 45;
  public static final int ATTR_INDEX_655 = 28;
  public static final int ATTR_INDEX_656 = 25;
  public static final int ATTR_INDEX_657 = 42;
  public static final int ATTR_INDEX_658 = 13;
  public static final int ATTR_INDEX_659 = 37;
  public static final int ATTR_INDEX_660 = 53;
  public static final int ATTR_INDEX_661 = 1;
  public static final int ATTR_INDEX_662 = 0;
  public static final int ATTR_INDEX_663 = 16;
  public static final int ATTR_INDEX_664 = 4;
  public static final int ATTR_INDEX_665 = 22;
  public static final int ATTR_INDEX_666 = 76;
  public static final int ATTR_INDEX_667 = 3;
  public static final int ATTR_INDEX_668 = 1;
  public static final int ATTR_INDEX_669 = 0;
  public static final int ATTR_INDEX_670 = 2;
  public static final int ATTR_INDEX_671 = 1;
  public static final int ATTR_INDEX_672 = 103;
  public static final int ATTR_INDEX_673 = 9;
  public static final int ATTR_INDEX_674 = 5;
  public static final int ATTR_INDEX_675 = 12;
  public static final int ATTR_INDEX_676 = 3;
  public static final int ATTR_INDEX_677 = 7;
  public static final int ATTR_INDEX_678 = 3;
  public static final int ATTR_INDEX_679 = 9;
  public static final int ATTR_INDEX_680 = 1;
  public static final int ATTR_INDEX_681 = 0;
  public static final int ATTR_INDEX_682 = 6;
  public static final int ATTR_INDEX_683 = 18;
  public static final int ATTR_INDEX_684 = 6;
  public static final int ATTR_INDEX_685 = 31;
  public static final int ATTR_INDEX_686 = 8;
  public static final int ATTR_INDEX_687 = 3;
  public static final int ATTR_INDEX_688 = 5;
  public static final int ATTR_INDEX_689 = 13;
  public static final int ATTR_INDEX_690 = 16;
  public static final int ATTR_INDEX_691 = 2;
  public static final int ATTR_INDEX_692 = 2;
  public static final int ATTR_INDEX_693 = 61;
  public static final int ATTR_INDEX_694 = 9;
  public static final int ATTR_INDEX_695 = 2;
  public static final int ATTR_INDEX_696 = 85;
  public static final int ATTR_INDEX_697 = 5;
  public static final int ATTR_INDEX_698 = 14;
  public static final int ATTR_INDEX_699 = 7;
  public static final int ATTR_INDEX_700 = 10;
  public static final int ATTR_INDEX_701 = 4;
  public static final int ATTR_INDEX_702 = 6;
  public static final int ATTR_INDEX_703 = 19;
  public static final int ATTR_INDEX_704 = 44;
  public static final int ATTR_INDEX_705 = 17;
  public static final int ATTR_INDEX_706 = 27;
  public static final int ATTR_INDEX_707 = 24;
  public static final int ATTR_INDEX_708 = 40;
  public static final int ATTR_INDEX_709 = 12;
  public static final int ATTR_INDEX_710 = 36;
  public static final int ATTR_INDEX_711 = 51;
  public static final int ATTR_INDEX_712 = 1;
  /**
   * 126 is the highest position in this list and the last slot of STYLEABLE_18, while 127 would
   * throw. Inserting an id anywhere before the end of STYLEABLE_18 would push its last id to slot
   * 127 and leave this constant selecting a different id.
   */
  public static final int ATTR_INDEX_713 = 126;
  public static final int ATTR_INDEX_714 = 15;
  public static final int ATTR_INDEX_715 = 2;
  public static final int ATTR_INDEX_716 = 47;
  public static final int ATTR_INDEX_717 = 4;
  public static final int ATTR_INDEX_718 = 21;
  public static final int ATTR_INDEX_719 = 1;
  public static final int ATTR_INDEX_720 = 72;
  public static final int ATTR_INDEX_721 = 3;
  public static final int ATTR_INDEX_722 = 1;
  public static final int ATTR_INDEX_723 = 0;
  public static final int ATTR_INDEX_724 = 2;
  public static final int ATTR_INDEX_725 = 1;
  public static final int ATTR_INDEX_726 = 98;
  public static final int ATTR_INDEX_727 = 9;
  public static final int ATTR_INDEX_728 = 4;
  public static final int ATTR_INDEX_729 = 11;
  public static final int ATTR_INDEX_730 = 0;
  public static final int ATTR_INDEX_731 = 16;
  public static final int ATTR_INDEX_732 = 3;
  public static final int ATTR_INDEX_733 = 62;
  public static final int ATTR_INDEX_734 = 86;
  public static final int ATTR_INDEX_735 = 7;
  public static final int ATTR_INDEX_736 = 10;
  public static final int ATTR_INDEX_737 = 0;
  public static final int ATTR_INDEX_738 = 47;
  public static final int ATTR_INDEX_739 = 21;
  public static final int ATTR_INDEX_740 = 74;
  public static final int ATTR_INDEX_741 = 0;
  public static final int ATTR_INDEX_742 = 100;
  public static final int ATTR_INDEX_743 = 9;
  public static final int ATTR_INDEX_744 = 5;
  public static final int ATTR_INDEX_745 = 1;
  public static final int ATTR_INDEX_746 = 0;
  public static final int ATTR_INDEX_747 = 18;
  public static final int ATTR_INDEX_748 = 31;
  public static final int ATTR_INDEX_749 = 13;
  public static final int ATTR_INDEX_750 = 3;
  public static final int ATTR_INDEX_751 = 63;
  public static final int ATTR_INDEX_752 = 1;
  public static final int ATTR_INDEX_753 = 87;
  public static final int ATTR_INDEX_754 = 5;
  public static final int ATTR_INDEX_755 = 7;
  public static final int ATTR_INDEX_756 = 4;
  public static final int ATTR_INDEX_757 = 27;
  public static final int ATTR_INDEX_758 = 41;
  public static final int ATTR_INDEX_759 = 36;
  public static final int ATTR_INDEX_760 = 0;
  public static final int ATTR_INDEX_761 = 2;
  public static final int ATTR_INDEX_762 = 22;
  public static final int ATTR_INDEX_763 = 74;
  /**
   * Blank final set to 0 in the static block, the same value as the literal ATTR_INDEX_760 a few
   * lines above. The two read identically at run time, but only the literal one is fixed into
   * callers when they are compiled, and only this one makes a reader initialise the class.
   */
  public static final int ATTR_INDEX_764;
  public static final int ATTR_INDEX_765 = 57;
  public static final int ATTR_INDEX_766 = 2;
  public static final int ATTR_INDEX_767 = 101;
  public static final int ATTR_INDEX_768 = 9;
  public static final int ATTR_INDEX_769 = 12;
  public static final int ATTR_INDEX_770 = 8;
  public static final int ATTR_INDEX_771 = 3;
  public static final int ATTR_INDEX_772 = 66;
  public static final int ATTR_INDEX_773 = 90;
  public static final int ATTR_INDEX_774 = 7;
  public static final int ATTR_INDEX_775 = 11;
  public static final int ATTR_INDEX_776 = 54;
  public static final int ATTR_INDEX_777 = 0;
  public static final int ATTR_INDEX_778 = 23;
  public static final int ATTR_INDEX_779 = 79;
  public static final int ATTR_INDEX_780 = 0;
  public static final int ATTR_INDEX_781 = 107;
  public static final int ATTR_INDEX_782 = 10;
  public static final int ATTR_INDEX_783 = 5;
  public static final int ATTR_INDEX_784 = 0;
  public static final int ATTR_INDEX_785 = 14;
  public static final int ATTR_INDEX_786 = 3;
  public static final int ATTR_INDEX_787 = 67;
  public static final int ATTR_INDEX_788 = 92;
  public static final int ATTR_INDEX_789 = 15;
  public static final int ATTR_INDEX_790 = 11;
  public static final int ATTR_INDEX_791 = 4;
  public static final int ATTR_INDEX_792 = 0;
  public static final int ATTR_INDEX_793 = 2;
  public static final int ATTR_INDEX_794 = 24;
  public static final int ATTR_INDEX_795 = 80;
  public static final int ATTR_INDEX_796 = 1;
  public static final int ATTR_INDEX_797 = 109;
  public static final int ATTR_INDEX_798 = 5;
  public static final int ATTR_INDEX_799 = 12;
  public static final int ATTR_INDEX_800 = 4;
  public static final int ATTR_INDEX_801 = 0;
  public static final int ATTR_INDEX_802 = 6;
  public static final int ATTR_INDEX_803 = 33;
  public static final int ATTR_INDEX_804 = 8;
  public static final int ATTR_INDEX_805 = 17;
  public static final int ATTR_INDEX_806 = 66;
  public static final int ATTR_INDEX_807 = 15;
  public static final int ATTR_INDEX_808 = 11;
  public static final int ATTR_INDEX_809 = 7;
  public static final int ATTR_INDEX_810 = 13;
  public static final int ATTR_INDEX_811 = 38;
  public static final int ATTR_INDEX_812 = 54;
  public static final int ATTR_INDEX_813 = 0;
  public static final int ATTR_INDEX_814 = 49;
  public static final int ATTR_INDEX_815 = 78;
  public static final int ATTR_INDEX_816 = 0;
  public static final int ATTR_INDEX_817 = 1;
  public static final int ATTR_INDEX_818 = 106;
  public static final int ATTR_INDEX_819 = 5;
  public static final int ATTR_INDEX_820 = 4;
  public static final int ATTR_INDEX_821 = 0;
  public static final int ATTR_INDEX_822 = 19;
  public static final int ATTR_INDEX_823 = 33;
  public static final int ATTR_INDEX_824 = 8;
  public static final int ATTR_INDEX_825 = 14;
  public static final int ATTR_INDEX_826 = 3;
  public static final int ATTR_INDEX_827 = 67;
  public static final int ATTR_INDEX_828 = 6;
  public static final int ATTR_INDEX_829 = 4;
  public static final int ATTR_INDEX_830 = 7;
  public static final int ATTR_INDEX_831 = 43;
  public static final int ATTR_INDEX_832 = 39;
  public static final int ATTR_INDEX_833 = 54;
  public static final int ATTR_INDEX_834 = 0;
  public static final int ATTR_INDEX_835 = 2;
  public static final int ATTR_INDEX_836 = 23;
  public static final int ATTR_INDEX_837 = 79;
  public static final int ATTR_INDEX_838 = 2;
  public static final int ATTR_INDEX_839 = 108;
  public static final int ATTR_INDEX_840 = 12;
  public static final int ATTR_INDEX_841 = 1;
  public static final int ATTR_INDEX_842 = 0;
  public static final int ATTR_INDEX_843 = 19;
  public static final int ATTR_INDEX_844 = 33;
  public static final int ATTR_INDEX_845 = 8;
  public static final int ATTR_INDEX_846 = 14;
  public static final int ATTR_INDEX_847 = 3;
  public static final int ATTR_INDEX_848 = 66;
  public static final int ATTR_INDEX_849 = 1;
  public static final int ATTR_INDEX_850 = 91;
  public static final int ATTR_INDEX_851 = 5;
  public static final int ATTR_INDEX_852 = 15;
  public static final int ATTR_INDEX_853 = 7;
  public static final int ATTR_INDEX_854 = 11;
  public static final int ATTR_INDEX_855 = 4;
  public static final int ATTR_INDEX_856 = 28;
  public static final int ATTR_INDEX_857 = 43;
  public static final int ATTR_INDEX_858 = 38;
  public static final int ATTR_INDEX_859 = 54;
  public static final int ATTR_INDEX_860 = 0;
  public static final int ATTR_INDEX_861 = 2;
  public static final int ATTR_INDEX_862 = 23;
  public static final int ATTR_INDEX_863 = 79;
  public static final int ATTR_INDEX_864 = 58;
  public static final int ATTR_INDEX_865 = 2;
  public static final int ATTR_INDEX_866 = 1;
  public static final int ATTR_INDEX_867 = 107;
  public static final int ATTR_INDEX_868 = 10;
  public static final int ATTR_INDEX_869 = 5;
  public static final int ATTR_INDEX_870 = 12;
  public static final int ATTR_INDEX_871 = 1;
  public static final int ATTR_INDEX_872 = 0;
  public static final int ATTR_INDEX_873 = 6;
  public static final int ATTR_INDEX_874 = 34;
  public static final int ATTR_INDEX_875 = 5;
  public static final int ATTR_INDEX_876 = 14;
  public static final int ATTR_INDEX_877 = 67;
  public static final int ATTR_INDEX_878 = 92;
  public static final int ATTR_INDEX_879 = 6;
  public static final int ATTR_INDEX_880 = 15;
  public static final int ATTR_INDEX_881 = 8;
  public static final int ATTR_INDEX_882 = 11;
  public static final int ATTR_INDEX_883 = 29;
  public static final int ATTR_INDEX_884 = 26;
  public static final int ATTR_INDEX_885 = 39;
  public static final int ATTR_INDEX_886 = 0;
  public static final int ATTR_INDEX_887 = 16;
  public static final int ATTR_INDEX_888 = 2;
  public static final int ATTR_INDEX_889 = 80;
  public static final int ATTR_INDEX_890 = 2;
  public static final int ATTR_INDEX_891 = 1;
  public static final int ATTR_INDEX_892 = 109;
  public static final int ATTR_INDEX_893 = 10;
  public static final int ATTR_INDEX_894 = 5;
  public static final int ATTR_INDEX_895 = 4;
  public static final int ATTR_INDEX_896 = 0;
  public static final int ATTR_INDEX_897 = 6;
  public static final int ATTR_INDEX_898 = 19;
  public static final int ATTR_INDEX_899 = 32;
  public static final int ATTR_INDEX_900 = 8;
  public static final int ATTR_INDEX_901 = 3;
  public static final int ATTR_INDEX_902 = 64;
  public static final int ATTR_INDEX_903 = 1;
  public static final int ATTR_INDEX_904 = 89;
  public static final int ATTR_INDEX_905 = 15;
  public static final int ATTR_INDEX_906 = 11;
  public static final int ATTR_INDEX_907 = 4;
  public static final int ATTR_INDEX_908 = 7;
  public static final int ATTR_INDEX_909 = 25;
  public static final int ATTR_INDEX_910 = 42;
  public static final int ATTR_INDEX_911 = 38;
  public static final int ATTR_INDEX_912 = 53;
  public static final int ATTR_INDEX_913 = 0;
  public static final int ATTR_INDEX_914 = 22;
  public static final int ATTR_INDEX_915 = 77;
  public static final int ATTR_INDEX_916 = 0;
  public static final int ATTR_INDEX_917 = 57;
  public static final int ATTR_INDEX_918 = 1;
  public static final int ATTR_INDEX_919 = 104;
  public static final int ATTR_INDEX_920 = 5;
  public static final int ATTR_INDEX_921 = 12;
  public static final int ATTR_INDEX_922 = 4;
  public static final int ATTR_INDEX_923 = 1;
  public static final int ATTR_INDEX_924 = 0;
  public static final int ATTR_INDEX_925 = 6;
  public static final int ATTR_INDEX_926 = 19;
  public static final int ATTR_INDEX_927 = 6;
  public static final int ATTR_INDEX_928 = 8;
  public static final int ATTR_INDEX_929 = 3;
  public static final int ATTR_INDEX_930 = 14;
  public static final int ATTR_INDEX_931 = 3;
  public static final int ATTR_INDEX_932 = 67;
  public static final int ATTR_INDEX_933 = 2;
  public static final int ATTR_INDEX_934 = 1;
  public static final int ATTR_INDEX_935 = 91;
  public static final int ATTR_INDEX_936 = 6;
  public static final int ATTR_INDEX_937 = 15;
  public static final int ATTR_INDEX_938 = 8;
  public static final int ATTR_INDEX_939 = 11;
  public static final int ATTR_INDEX_940 = 4;
  public static final int ATTR_INDEX_941 = 7;
  public static final int ATTR_INDEX_942 = 29;
  public static final int ATTR_INDEX_943 = 26;
  public static final int ATTR_INDEX_944 = 43;
  public static final int ATTR_INDEX_945 = 13;
  public static final int ATTR_INDEX_946 = 55;
  public static final int ATTR_INDEX_947 = 1;
  public static final int ATTR_INDEX_948 = 0;
  public static final int ATTR_INDEX_949 = 2;
  public static final int ATTR_INDEX_950 = 23;
  public static final int ATTR_INDEX_951 = 80;
  public static final int ATTR_INDEX_952 = 2;
  public static final int ATTR_INDEX_953 = 58;
  public static final int ATTR_INDEX_954 = 2;
  public static final int ATTR_INDEX_955 = 1;
  public static final int ATTR_INDEX_956 = 108;
  public static final int ATTR_INDEX_957 = 10;
  public static final int ATTR_INDEX_958 = 5;
  public static final int ATTR_INDEX_959 = 12;
  public static final int ATTR_INDEX_960 = 7;
  public static final int ATTR_INDEX_961 = 3;
  public static final int ATTR_INDEX_962 = 9;
  public static final int ATTR_INDEX_963 = 1;
  public static final int ATTR_INDEX_964 = 0;
  public static final int ATTR_INDEX_965 = 19;
  public static final int ATTR_INDEX_966 = 6;
  public static final int ATTR_INDEX_967 = 34;
  public static final int ATTR_INDEX_968 = 8;
  public static final int ATTR_INDEX_969 = 3;
  public static final int ATTR_INDEX_970 = 14;
  public static final int ATTR_INDEX_971 = 2;
  public static final int ATTR_INDEX_972 = 3;
  /**
   * 68 equals the length of STYLEABLE_58, so it is the first position beyond that array. From 68
   * up to 90, only STYLEABLE_18, STYLEABLE_31, STYLEABLE_32 and STYLEABLE_34 remain in range.
   */
  public static final int ATTR_INDEX_973 = 68;
  public static final int ATTR_INDEX_974 = 2;
  public static final int ATTR_INDEX_975 = 1;
  public static final int ATTR_INDEX_976 = 92;
  public static final int ATTR_INDEX_977 = 6;
  public static final int ATTR_INDEX_978 = 8;
  public static final int ATTR_INDEX_979 = 4;
  public static final int ATTR_INDEX_980 = 20;
  public static final int ATTR_INDEX_981 = 46;
  public static final int ATTR_INDEX_982 = 18;
  public static final int ATTR_INDEX_983 = 29;
  public static final int ATTR_INDEX_984 = 43;
  public static final int ATTR_INDEX_985 = 13;
  public static final int ATTR_INDEX_986 = 39;
  public static final int ATTR_INDEX_987 = 55;
  public static final int ATTR_INDEX_988 = 1;
  public static final int ATTR_INDEX_989 = 0;
  public static final int ATTR_INDEX_990 = 2;
  public static final int ATTR_INDEX_991 = 4;
  public static final int ATTR_INDEX_992 = 24;
  public static final int ATTR_INDEX_993 = 1;
  public static final int ATTR_INDEX_994 = 81;
  public static final int ATTR_INDEX_995 = 2;
  public static final int ATTR_INDEX_996 = 58;
  public static final int ATTR_INDEX_997 = 2;
  /**
   * 110 is the length of STYLEABLE_31 and so one past its last slot. It stays in range for
   * STYLEABLE_34, whose last slot is 111, and for STYLEABLE_18.
   */
  public static final int ATTR_INDEX_998 = 110;
  public static final int ATTR_INDEX_999 = 10;
  public static final int ATTR_INDEX_1000 = 12;
  public static final int ATTR_INDEX_1001 = 0;
  public static final int ATTR_INDEX_1002 = 18;
  public static final int ATTR_INDEX_1003 = 29;
  public static final int ATTR_INDEX_1004 = 8;
  public static final int ATTR_INDEX_1005 = 2;
  public static final int ATTR_INDEX_1006 = 59;
  public static final int ATTR_INDEX_1007 = 82;
  public static final int ATTR_INDEX_1008 = 5;
  public static final int ATTR_INDEX_1009 = 14;
  public static final int ATTR_INDEX_1010 = 7;
  public static final int ATTR_INDEX_1011 = 10;
  public static final int ATTR_INDEX_1012 = 4;
  public static final int ATTR_INDEX_1013 = 39;
  public static final int ATTR_INDEX_1014 = 34;
  public static final int ATTR_INDEX_1015 = 50;
  public static final int ATTR_INDEX_1016 = 114;
  public static final int ATTR_INDEX_1017 = 20;
  public static final int ATTR_INDEX_1018 = 1;
  public static final int ATTR_INDEX_1019 = 69;
  public static final int ATTR_INDEX_1020 = 0;
  public static final int ATTR_INDEX_1021 = 2;
  public static final int ATTR_INDEX_1022 = 1;
  public static final int ATTR_INDEX_1023 = 94;
  public static final int ATTR_INDEX_1024 = 9;
  public static final int ATTR_INDEX_1025 = 4;
  public static final int ATTR_INDEX_1026 = 11;
  public static final int ATTR_INDEX_1027 = 0;
  public static final int ATTR_INDEX_1028 = 8;
  public static final int ATTR_INDEX_1029 = 3;
  public static final int ATTR_INDEX_1030 = 65;
  public static final int ATTR_INDEX_1031 = 89;
  public static final int ATTR_INDEX_1032 = 4;
  public static final int ATTR_INDEX_1033 = 54;
  public static final int ATTR_INDEX_1034 = 0;
  public static final int ATTR_INDEX_1035 = 23;
  public static final int ATTR_INDEX_1036 = 77;
  public static final int ATTR_INDEX_1037 = 0;
  public static final int ATTR_INDEX_1038 = 105;
  public static final int ATTR_INDEX_1039 = 12;
  public static final int ATTR_INDEX_1040 = 1;
  public static final int ATTR_INDEX_1041 = 0;
  public static final int ATTR_INDEX_1042 = 8;
  public static final int ATTR_INDEX_1043 = 2;
  public static final int ATTR_INDEX_1044 = 60;
  public static final int ATTR_INDEX_1045 = 83;
  public static final int ATTR_INDEX_1046 = 7;
  public static final int ATTR_INDEX_1047 = 26;
  public static final int ATTR_INDEX_1048 = 50;
  /**
   * 117 is above STYLEABLE_34's last slot of 111 by six, so among the STYLEABLE_ arrays this
   * position can be read only from STYLEABLE_18.
   */
  public static final int ATTR_INDEX_1049 = 117;
  public static final int ATTR_INDEX_1050 = 20;
  public static final int ATTR_INDEX_1051 = 70;
  public static final int ATTR_INDEX_1052 = 0;
  public static final int ATTR_INDEX_1053 = 95;
  public static final int ATTR_INDEX_1054 = 9;
  public static final int ATTR_INDEX_1055 = 17;
  public static final int ATTR_INDEX_1056 = 3;
  public static final int ATTR_INDEX_1057 = 0;
  public static final int ATTR_INDEX_1058 = 6;
  public static final int ATTR_INDEX_1059 = 34;
  public static final int ATTR_INDEX_1060 = 3;
  public static final int ATTR_INDEX_1061 = 68;
  public static final int ATTR_INDEX_1062 = 6;
  public static final int ATTR_INDEX_1063 = 15;
  public static final int ATTR_INDEX_1064 = 8;
  public static final int ATTR_INDEX_1065 = 11;
  public static final int ATTR_INDEX_1066 = 6;
  public static final int ATTR_INDEX_1067 = 46;
  public static final int ATTR_INDEX_1068 = 13;
  public static final int ATTR_INDEX_1069 = 39;
  public static final int ATTR_INDEX_1070 = 0;
  public static final int ATTR_INDEX_1071 = 24;
  public static final int ATTR_INDEX_1072 = 81;
  public static final int ATTR_INDEX_1073 = 2;
  public static final int ATTR_INDEX_1074 = 1;
  public static final int ATTR_INDEX_1075 = 109;
  public static final int ATTR_INDEX_1076 = 10;
  public static final int ATTR_INDEX_1077 = 5;
  public static final int ATTR_INDEX_1078 = 0;
  public static final int ATTR_INDEX_1079 = 2;
  public static final int ATTR_INDEX_1080 = 61;
  public static final int ATTR_INDEX_1081 = 1;
  public static final int ATTR_INDEX_1082 = 85;
  public static final int ATTR_INDEX_1083 = 5;
  public static final int ATTR_INDEX_1084 = 14;
  public static final int ATTR_INDEX_1085 = 7;
  public static final int ATTR_INDEX_1086 = 10;
  public static final int ATTR_INDEX_1087 = 4;
  public static final int ATTR_INDEX_1088 = 0;
  public static final int ATTR_INDEX_1089 = 21;
  public static final int ATTR_INDEX_1090 = 73;
  public static final int ATTR_INDEX_1091 = 0;
  public static final int ATTR_INDEX_1092 = 56;
  public static final int ATTR_INDEX_1093 = 2;
  public static final int ATTR_INDEX_1094 = 1;
  public static final int ATTR_INDEX_1095 = 99;
  public static final int ATTR_INDEX_1096 = 9;
  public static final int ATTR_INDEX_1097 = 5;
  public static final int ATTR_INDEX_1098 = 12;
  public static final int ATTR_INDEX_1099 = 17;
  public static final int ATTR_INDEX_1100 = 4;
  public static final int ATTR_INDEX_1101 = 3;
  public static final int ATTR_INDEX_1102 = 9;
  public static final int ATTR_INDEX_1103 = 1;
  public static final int ATTR_INDEX_1104 = 0;
  public static final int ATTR_INDEX_1105 = 6;
  public static final int ATTR_INDEX_1106 = 19;
  public static final int ATTR_INDEX_1107 = 6;
  public static final int ATTR_INDEX_1108 = 33;
  public static final int ATTR_INDEX_1109 = 8;
  public static final int ATTR_INDEX_1110 = 3;
  public static final int ATTR_INDEX_1111 = 5;
  public static final int ATTR_INDEX_1112 = 14;
  public static final int ATTR_INDEX_1113 = 17;
  public static final int ATTR_INDEX_1114 = 2;
  public static final int ATTR_INDEX_1115 = 3;
  public static final int ATTR_INDEX_1116 = 66;
  public static final int ATTR_INDEX_1117 = 9;
  public static final int ATTR_INDEX_1118 = 1;
  public static final int ATTR_INDEX_1119 = 90;
  public static final int ATTR_INDEX_1120 = 5;
  public static final int ATTR_INDEX_1121 = 15;
  public static final int ATTR_INDEX_1122 = 7;
  public static final int ATTR_INDEX_1123 = 11;
  public static final int ATTR_INDEX_1124 = 4;
  public static final int ATTR_INDEX_1125 = 6;
  public static final int ATTR_INDEX_1126 = 7;
  public static final int ATTR_INDEX_1127 = 46;
  public static final int ATTR_INDEX_1128 = 18;
  public static final int ATTR_INDEX_1129 = 28;
  public static final int ATTR_INDEX_1130 = 26;
  public static final int ATTR_INDEX_1131 = 42;
  public static final int ATTR_INDEX_1132 = 13;
  public static final int ATTR_INDEX_1133 = 38;
  public static final int ATTR_INDEX_1134 = 54;
  public static final int ATTR_INDEX_1135 = 1;
  public static final int ATTR_INDEX_1136 = 0;
  public static final int ATTR_INDEX_1137 = 16;
  public static final int ATTR_INDEX_1138 = 2;
  public static final int ATTR_INDEX_1139 = 49;
  public static final int ATTR_INDEX_1140 = 4;
  public static final int ATTR_INDEX_1141 = 23;
  public static final int ATTR_INDEX_1142 = 1;
  public static final int ATTR_INDEX_1143 = 79;
  public static final int ATTR_INDEX_1144 = 3;
  public static final int ATTR_INDEX_1145 = 0;
  public static final int ATTR_INDEX_1146 = 57;
  public static final int ATTR_INDEX_1147 = 2;
  public static final int ATTR_INDEX_1148 = 1;
  public static final int ATTR_INDEX_1149 = 107;
  public static final int ATTR_INDEX_1150 = 10;
  public static final int ATTR_INDEX_1151 = 5;
  public static final int ATTR_INDEX_1152 = 12;
  public static final int ATTR_INDEX_1153 = 0;
  public static final int ATTR_INDEX_1154 = 8;
  public static final int ATTR_INDEX_1155 = 2;
  public static final int ATTR_INDEX_1156 = 59;
  public static final int ATTR_INDEX_1157 = 82;
  public static final int ATTR_INDEX_1158 = 10;
  public static final int ATTR_INDEX_1159 = 4;
  public static final int ATTR_INDEX_1160 = 49;
  public static final int ATTR_INDEX_1161 = 111;
  public static final int ATTR_INDEX_1162 = 20;
  public static final int ATTR_INDEX_1163 = 69;
  public static final int ATTR_INDEX_1164 = 0;
  public static final int ATTR_INDEX_1165 = 93;
  public static final int ATTR_INDEX_1166 = 4;
  public static final int ATTR_INDEX_1167 = 11;
  public static final int ATTR_INDEX_1168 = 0;
  public static final int ATTR_INDEX_1169 = 30;
  public static final int ATTR_INDEX_1170 = 61;
  public static final int ATTR_INDEX_1171 = 7;
  public static final int ATTR_INDEX_1172 = 10;
  public static final int ATTR_INDEX_1173 = 4;
  public static final int ATTR_INDEX_1174 = 35;
  public static final int ATTR_INDEX_1175 = 124;
  public static final int ATTR_INDEX_1176 = 72;
  public static final int ATTR_INDEX_1177 = 98;
  public static final int ATTR_INDEX_1178 = 9;
  public static final int ATTR_INDEX_1179 = 4;
  public static final int ATTR_INDEX_1180 = 11;
  public static final int ATTR_INDEX_1181 = 0;
  public static final int ATTR_INDEX_1182 = 6;
  public static final int ATTR_INDEX_1183 = 30;
  public static final int ATTR_INDEX_1184 = 8;
  public static final int ATTR_INDEX_1185 = 3;
  public static final int ATTR_INDEX_1186 = 2;
  public static final int ATTR_INDEX_1187 = 59;
  public static final int ATTR_INDEX_1188 = 83;
  public static final int ATTR_INDEX_1189 = 14;
  public static final int ATTR_INDEX_1190 = 4;
  public static final int ATTR_INDEX_1191 = 24;
  public static final int ATTR_INDEX_1192 = 35;
  public static final int ATTR_INDEX_1193 = 50;
  public static final int ATTR_INDEX_1194 = 1;
  public static final int ATTR_INDEX_1195 = 116;
  public static final int ATTR_INDEX_1196 = 20;
  public static final int ATTR_INDEX_1197 = 70;
  public static final int ATTR_INDEX_1198 = 0;
  public static final int ATTR_INDEX_1199 = 1;
  /**
   * Slot 95 is in range for STYLEABLE_18, STYLEABLE_31 and STYLEABLE_34, but five past the last
   * slot of STYLEABLE_32, whose 91 entries end at 90.
   */
  public static final int ATTR_INDEX_1200 = 95;
  public static final int ATTR_INDEX_1201 = 11;
  public static final int ATTR_INDEX_1202 = 17;
  public static final int ATTR_INDEX_1203 = 4;
  public static final int ATTR_INDEX_1204 = 3;
  public static final int ATTR_INDEX_1205 = 9;
  public static final int ATTR_INDEX_1206 = 1;
  public static final int ATTR_INDEX_1207 = 0;
  public static final int ATTR_INDEX_1208 = 6;
  public static final int ATTR_INDEX_1209 = 34;
  public static final int ATTR_INDEX_1210 = 17;
  public static final int ATTR_INDEX_1211 = 3;
  public static final int ATTR_INDEX_1212 = 68;
  public static final int ATTR_INDEX_1213 = 1;
  public static final int ATTR_INDEX_1214 = 93;
  public static final int ATTR_INDEX_1215 = 8;
  public static final int ATTR_INDEX_1216 = 11;
  public static final int ATTR_INDEX_1217 = 4;
  public static final int ATTR_INDEX_1218 = 6;
  public static final int ATTR_INDEX_1219 = 7;
  public static final int ATTR_INDEX_1220 = 46;
  public static final int ATTR_INDEX_1221 = 18;
  public static final int ATTR_INDEX_1222 = 29;
  public static final int ATTR_INDEX_1223 = 26;
  public static final int ATTR_INDEX_1224 = 39;
  public static final int ATTR_INDEX_1225 = 0;
  public static final int ATTR_INDEX_1226 = 49;
  public static final int ATTR_INDEX_1227 = 24;
  public static final int ATTR_INDEX_1228 = 81;
  public static final int ATTR_INDEX_1229 = 58;
  public static final int ATTR_INDEX_1230 = 110;
  public static final int ATTR_INDEX_1231 = 10;
  public static final int ATTR_INDEX_1232 = 5;
  public static final int ATTR_INDEX_1233 = 12;
  public static final int ATTR_INDEX_1234 = 3;
  public static final int ATTR_INDEX_1235 = 1;
  public static final int ATTR_INDEX_1236 = 0;
  public static final int ATTR_INDEX_1237 = 18;
  public static final int ATTR_INDEX_1238 = 30;
  public static final int ATTR_INDEX_1239 = 8;
  public static final int ATTR_INDEX_1240 = 3;
  public static final int ATTR_INDEX_1241 = 5;
  public static final int ATTR_INDEX_1242 = 13;
  public static final int ATTR_INDEX_1243 = 16;
  public static final int ATTR_INDEX_1244 = 2;
  public static final int ATTR_INDEX_1245 = 60;
  public static final int ATTR_INDEX_1246 = 1;
  public static final int ATTR_INDEX_1247 = 84;
  public static final int ATTR_INDEX_1248 = 5;
  public static final int ATTR_INDEX_1249 = 14;
  public static final int ATTR_INDEX_1250 = 7;
  public static final int ATTR_INDEX_1251 = 10;
  public static final int ATTR_INDEX_1252 = 4;
  public static final int ATTR_INDEX_1253 = 44;
  public static final int ATTR_INDEX_1254 = 26;
  public static final int ATTR_INDEX_1255 = 40;
  public static final int ATTR_INDEX_1256 = 35;
  public static final int ATTR_INDEX_1257 = 50;
  public static final int ATTR_INDEX_1258 = 1;
  public static final int ATTR_INDEX_1259 = 120;
  public static final int ATTR_INDEX_1260 = 15;
  public static final int ATTR_INDEX_1261 = 2;
  public static final int ATTR_INDEX_1262 = 47;
  public static final int ATTR_INDEX_1263 = 21;
  public static final int ATTR_INDEX_1264 = 1;
  public static final int ATTR_INDEX_1265 = 71;
  public static final int ATTR_INDEX_1266 = 0;
  public static final int ATTR_INDEX_1267 = 55;
  public static final int ATTR_INDEX_1268 = 2;
  public static final int ATTR_INDEX_1269 = 1;
  public static final int ATTR_INDEX_1270 = 96;
  public static final int ATTR_INDEX_1271 = 9;
  public static final int ATTR_INDEX_1272 = 4;
  public static final int ATTR_INDEX_1273 = 11;
  public static final int ATTR_INDEX_1274 = 3;
  public static final int ATTR_INDEX_1275 = 1;
  public static final int ATTR_INDEX_1276 = 0;
  public static final int ATTR_INDEX_1277 = 6;
  public static final int ATTR_INDEX_1278 = 18;
  public static final int ATTR_INDEX_1279 = 29;
  public static final int ATTR_INDEX_1280 = 8;
  public static final int ATTR_INDEX_1281 = 3;
  public static final int ATTR_INDEX_1282 = 16;
  public static final int ATTR_INDEX_1283 = 2;
  public static final int ATTR_INDEX_1284 = 59;
  public static final int ATTR_INDEX_1285 = 82;
  public static final int ATTR_INDEX_1286 = 4;
  public static final int ATTR_INDEX_1287 = 44;
  public static final int ATTR_INDEX_1288 = 26;
  public static final int ATTR_INDEX_1289 = 24;
  public static final int ATTR_INDEX_1290 = 39;
  public static final int ATTR_INDEX_1291 = 34;
  public static final int ATTR_INDEX_1292 = 49;
  public static final int ATTR_INDEX_1293 = 1;
  /**
   * 113 is one above the last slot of STYLEABLE_34 and thirteen below the last slot of
   * STYLEABLE_18, so of the STYLEABLE_ arrays only STYLEABLE_18 holds a slot 113.
   */
  public static final int ATTR_INDEX_1294 = 113;
  public static final int ATTR_INDEX_1295 = 47;
  public static final int ATTR_INDEX_1296 = 20;
  public static final int ATTR_INDEX_1297 = 69;
  public static final int ATTR_INDEX_1298 = 0;
  public static final int ATTR_INDEX_1299 = 94;
  public static final int ATTR_INDEX_1300 = 11;
  public static final int ATTR_INDEX_1301 = 17;
  public static final int ATTR_INDEX_1302 = 3;
  public static final int ATTR_INDEX_1303 = 7;
  public static final int ATTR_INDEX_1304 = 3;
  public static final int ATTR_INDEX_1305 = 9;
  public static final int ATTR_INDEX_1306 = 1;
  public static final int ATTR_INDEX_1307 = 0;
  public static final int ATTR_INDEX_1308 = 6;
  public static final int ATTR_INDEX_1309 = 19;
  public static final int ATTR_INDEX_1310 = 32;
  public static final int ATTR_INDEX_1311 = 8;
  public static final int ATTR_INDEX_1312 = 5;
  public static final int ATTR_INDEX_1313 = 14;
  public static final int ATTR_INDEX_1314 = 16;
  public static final int ATTR_INDEX_1315 = 3;
  public static final int ATTR_INDEX_1316 = 64;
  public static final int ATTR_INDEX_1317 = 9;
  public static final int ATTR_INDEX_1318 = 2;
  public static final int ATTR_INDEX_1319 = 1;
  public static final int ATTR_INDEX_1320 = 88;
  public static final int ATTR_INDEX_1321 = 5;
  public static final int ATTR_INDEX_1322 = 15;
  public static final int ATTR_INDEX_1323 = 10;
  public static final int ATTR_INDEX_1324 = 4;
  public static final int ATTR_INDEX_1325 = 6;
  public static final int ATTR_INDEX_1326 = 7;
  public static final int ATTR_INDEX_1327 = 20;
  public static final int ATTR_INDEX_1328 = 45;
  public static final int ATTR_INDEX_1329 = 17;
  public static final int ATTR_INDEX_1330 = 28;
  public static final int ATTR_INDEX_1331 = 25;
  public static final int ATTR_INDEX_1332 = 42;
  public static final int ATTR_INDEX_1333 = 37;
  public static final int ATTR_INDEX_1334 = 53;
  public static final int ATTR_INDEX_1335 = 0;
  public static final int ATTR_INDEX_1336 = 16;
  public static final int ATTR_INDEX_1337 = 2;
  public static final int ATTR_INDEX_1338 = 48;
  public static final int ATTR_INDEX_1339 = 22;
  public static final int ATTR_INDEX_1340 = 1;
  public static final int ATTR_INDEX_1341 = 76;
  public static final int ATTR_INDEX_1342 = 3;
  public static final int ATTR_INDEX_1343 = 1;
  public static final int ATTR_INDEX_1344 = 0;
  public static final int ATTR_INDEX_1345 = 57;
  public static final int ATTR_INDEX_1346 = 2;
  public static final int ATTR_INDEX_1347 = 1;
  public static final int ATTR_INDEX_1348 = 103;
  public static final int ATTR_INDEX_1349 = 5;
  public static final int ATTR_INDEX_1350 = 12;
  public static final int ATTR_INDEX_1351 = 3;
  public static final int ATTR_INDEX_1352 = 7;
  public static final int ATTR_INDEX_1353 = 3;
  public static final int ATTR_INDEX_1354 = 1;
  public static final int ATTR_INDEX_1355 = 0;
  public static final int ATTR_INDEX_1356 = 6;
  public static final int ATTR_INDEX_1357 = 18;
  public static final int ATTR_INDEX_1358 = 6;
  public static final int ATTR_INDEX_1359 = 31;
  public static final int ATTR_INDEX_1360 = 8;
  public static final int ATTR_INDEX_1361 = 3;
  public static final int ATTR_INDEX_1362 = 5;
  public static final int ATTR_INDEX_1363 = 2;
  public static final int ATTR_INDEX_1364 = 2;
  public static final int ATTR_INDEX_1365 = 61;
  public static final int ATTR_INDEX_1366 = 9;
  public static final int ATTR_INDEX_1367 = 2;
  public static final int ATTR_INDEX_1368 = 85;
  public static final int ATTR_INDEX_1369 = 5;
  public static final int ATTR_INDEX_1370 = 14;
  public static final int ATTR_INDEX_1371 = 7;
  public static final int ATTR_INDEX_1372 = 10;
  public static final int ATTR_INDEX_1373 = 4;
  public static final int ATTR_INDEX_1374 = 6;
  public static final int ATTR_INDEX_1375 = 19;
  public static final int ATTR_INDEX_1376 = 44;
  public static final int ATTR_INDEX_1377 = 27;
  public static final int ATTR_INDEX_1378 = 25;
  public static final int ATTR_INDEX_1379 = 40;
  public static final int ATTR_INDEX_1380 = 13;
  public static final int ATTR_INDEX_1381 = 36;
  public static final int ATTR_INDEX_1382 = 51;
  public static final int ATTR_INDEX_1383 = 1;
  public static final int ATTR_INDEX_1384 = 0;
  public static final int ATTR_INDEX_1385 = 16;
  public static final int ATTR_INDEX_1386 = 4;
  public static final int ATTR_INDEX_1387 = 21;
  public static final int ATTR_INDEX_1388 = 73;
  public static final int ATTR_INDEX_1389 = 3;
  public static final int ATTR_INDEX_1390 = 1;
  /**
   * Blank final assigned 0 by the static block. Like the other four blank finals, it gets its
   * value only when the class is initialised, so it cannot appear in a switch case label or in any
   * other place that demands a constant expression.
   */
  public static final int ATTR_INDEX_1391;
  public static final int ATTR_INDEX_1392 = 2;
  public static final int ATTR_INDEX_1393 = 1;
  public static final int ATTR_INDEX_1394 = 99;
  public static final int ATTR_INDEX_1395 = 9;
  public static final int ATTR_INDEX_1396 = 5;
  public static final int ATTR_INDEX_1397 = 12;
  public static final int ATTR_INDEX_1398 = 4;
  public static final int ATTR_INDEX_1399 = 7;
  public static final int ATTR_INDEX_1400 = 3;
  public static final int ATTR_INDEX_1401 = 9;
  public static final int ATTR_INDEX_1402 = 1;
  public static final int ATTR_INDEX_1403 = 0;
  public static final int ATTR_INDEX_1404 = 6;
  public static final int ATTR_INDEX_1405 = 19;
  public static final int ATTR_INDEX_1406 = 6;
  public static final int ATTR_INDEX_1407 = 32;
  public static final int ATTR_INDEX_1408 = 8;
  public static final int ATTR_INDEX_1409 = 3;
  public static final int ATTR_INDEX_1410 = 5;
  public static final int ATTR_INDEX_1411 = 14;
  public static final int ATTR_INDEX_1412 = 16;
  public static final int ATTR_INDEX_1413 = 2;
  public static final int ATTR_INDEX_1414 = 3;
  public static final int ATTR_INDEX_1415 = 64;
  public static final int ATTR_INDEX_1416 = 9;
  public static final int ATTR_INDEX_1417 = 2;
  public static final int ATTR_INDEX_1418 = 88;
  public static final int ATTR_INDEX_1419 = 5;
  public static final int ATTR_INDEX_1420 = 15;
  public static final int ATTR_INDEX_1421 = 7;
  public static final int ATTR_INDEX_1422 = 11;
  public static final int ATTR_INDEX_1423 = 4;
  public static final int ATTR_INDEX_1424 = 7;
  public static final int ATTR_INDEX_1425 = 20;
  public static final int ATTR_INDEX_1426 = 45;
  public static final int ATTR_INDEX_1427 = 18;
  public static final int ATTR_INDEX_1428 = 28;
  public static final int ATTR_INDEX_1429 = 25;
  public static final int ATTR_INDEX_1430 = 42;
  public static final int ATTR_INDEX_1431 = 13;
  public static final int ATTR_INDEX_1432 = 37;
  public static final int ATTR_INDEX_1433 = 53;
  public static final int ATTR_INDEX_1434 = 1;
  public static final int ATTR_INDEX_1435 = 0;
  public static final int ATTR_INDEX_1436 = 16;
  public static final int ATTR_INDEX_1437 = 2;
  public static final int ATTR_INDEX_1438 = 48;
  public static final int ATTR_INDEX_1439 = 4;
  public static final int ATTR_INDEX_1440 = 22;
  public static final int ATTR_INDEX_1441 = 1;
  public static final int ATTR_INDEX_1442 = 76;
  /**
   * Last of the five blank finals, set to 3 in the static block. Read through the class name, it
   * behaves like any other position: against STYLEABLE_1 it selects 2130968796, the id at slot 3
   * there.
   */
  public static final int ATTR_INDEX_1443;
  public static final int ATTR_INDEX_1444 = 1;
  public static final int ATTR_INDEX_1445 = 0;
  public static final int ATTR_INDEX_1446 = 2;
  public static final int ATTR_INDEX_1447 = 1;
  public static final int ATTR_INDEX_1448 = 104;
  public static final int ATTR_INDEX_1449 = 9;
  public static final int ATTR_INDEX_1450 = 5;
  /**
   * Final position constant. Everything after it is built only when the class is initialised, in
   * the order written, starting with the static block below and then the STYLEABLE_ arrays.
   */
  public static final int ATTR_INDEX_1451 = 12;

  // Assigned at class initialisation, so these are not compile-time constants
  static
  {
    // Static initialisers run once, in textual order, when the class is first initialised. So
    // these five assignments complete before any array below is allocated, and an array
    // initialiser that read one of these fields would see the assigned value rather than 0.
    ATTR_INDEX_98 = 2;
    // Gives ATTR_INDEX_145 position 1, the second slot. That slot is in range for every STYLEABLE_
    // array with two or more entries, but not for single-entry arrays such as STYLEABLE_2, whose
    // only slot is 0.
    ATTR_INDEX_145 = 1;
    // Assigns slot 0 to ATTR_INDEX_764. The empty STYLEABLE_4 is the only STYLEABLE_ array where
    // that slot is missing.
    ATTR_INDEX_764 = 0;
    ATTR_INDEX_1391 = 0;
    // Assigns position 3, the fourth slot. Arrays with three or fewer entries, such as
    // STYLEABLE_46, STYLEABLE_47 and STYLEABLE_85, have no slot 3 and would throw.
    ATTR_INDEX_1443 = 3;
  }

//  Styleable attribute id arrays
  public static final int[] STYLEABLE_1 = new int[]
  {
        2130968647, 2130968654, 2130968655, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800,
        2130968801, 2130968837, 2130968861, 2130968862, 2130968888, 2130968992, 2130968998, 2130969004,
        2130969005, 2130969008, 2130969021, 2130969036, 2130969145, 2130969214, 2130969261, 2130969278,
        2130969279, 2130969363, 2130969366, 2130969459, 2130969469
  };
  /**
   * Holds one id, so slot 0 is its only valid position. The same holds for the other single-entry
   * arrays below, such as STYLEABLE_3, STYLEABLE_65 and STYLEABLE_126, where any position from 1
   * upward throws.
   */
  public static final int[] STYLEABLE_2 = new int[]
  {
        16842931
  };
  public static final int[] STYLEABLE_3 = new int[]
  {
        16843071
  };
  /**
   * An empty array with length 0. Any index, even 0, throws ArrayIndexOutOfBoundsException, and a
   * loop over its elements runs zero times. A position constant paired with it cannot return an
   * id.
   */
  public static final int[] STYLEABLE_4 = new int[]
  {
  };
  /**
   * Shares its first two ids with STYLEABLE_1 at the same slots 0 and 1, then diverges at slot 2.
   * Its last id, 2130969469, sits at slot 5 here but at slot 28 in STYLEABLE_1. A position meant
   * for one of these arrays therefore does not carry over to the other.
   */
  public static final int[] STYLEABLE_5 = new int[]
  {
        2130968647, 2130968654, 2130968759, 2130968992, 2130969366, 2130969469
  };
  public static final int[] STYLEABLE_6 = new int[]
  {
        2130968912, 2130969022
  };
  public static final int[] STYLEABLE_7 = new int[]
  {
        16842994, 2130968701, 2130968702, 2130969134, 2130969135, 2130969211, 2130969325, 2130969327
  };
  /**
   * Holds the same six ids in the same order as STYLEABLE_107. Each new int[] expression creates
   * its own array, though, so the two are distinct objects: writing an element of one leaves the
   * other unchanged, == between them is false, and Arrays.equals is true.
   */
  public static final int[] STYLEABLE_8 = new int[]
  {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  /**
   * 16843161 is at slot 1 here but at slot 0 in both STYLEABLE_108 and STYLEABLE_10. One id sits
   * at different positions in different arrays, which is why every position constant has to be
   * read against its own array.
   */
  public static final int[] STYLEABLE_9 = new int[]
  {
        16842960, 16843161
  };
  public static final int[] STYLEABLE_10 = new int[]
  {
        16843161, 16843849, 16843850, 16843851
  };
  public static final int[] STYLEABLE_11 = new int[]
  {
        16842964, 16843919, 16844096, 2130968888, 2130968913, 2130969125, 2130969126, 2130969357
  };
  public static final int[] STYLEABLE_12 = new int[]
  {
        2130969351, 2130969352, 2130969354, 2130969355
  };
  public static final int[] STYLEABLE_13 = new int[]
  {
        2130969123, 2130969124
  };
  public static final int[] STYLEABLE_14 = new int[]
  {
        16843033, 2130969342, 2130969457, 2130969458
  };
  public static final int[] STYLEABLE_15 = new int[]
  {
        16843074, 2130969454, 2130969455, 2130969456
  };
  public static final int[] STYLEABLE_16 = new int[]
  {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  /**
   * Twenty-two entries in ascending order. STYLEABLE_110 reuses four of them, 2130968870,
   * 2130968871, 2130968875 and 2130968878, which sit at slots 6, 7, 10 and 13 here but at slots 0
   * to 3 there.
   */
  public static final int[] STYLEABLE_17 = new int[]
  {
        16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968870, 2130968871,
        2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968878, 2130968891, 2130968935,
        2130968964, 2130968973, 2130969059, 2130969128, 2130969412, 2130969440
  };
  /**
   * The longest STYLEABLE_ array, with 127 entries in slots 0 through 126, and its ids ascend from
   * first to last. Inserting an id anywhere shifts every later id up one slot, which moves the
   * target of any position at or above that point. If the array is handed to Android's
   * obtainStyledAttributes, which expects ascending ids, a new id also has to go into its sorted
   * place.
   */
  public static final int[] STYLEABLE_18 = new int[]
  {
        16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
        2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
        2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
        2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
        2130968607, 2130968608, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968633,
        2130968677, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705,
        2130968721, 2130968728, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770,
        2130968771, 2130968778, 2130968779, 2130968786, 2130968809, 2130968852, 2130968857, 2130968858,
        2130968863, 2130968865, 2130968880, 2130968881, 2130968884, 2130968885, 2130968887, 2130969004,
        2130969020, 2130969130, 2130969131, 2130969132, 2130969133, 2130969136, 2130969137, 2130969138,
        2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969238, 2130969239,
        2130969240, 2130969260, 2130969262, 2130969283, 2130969285, 2130969286, 2130969287, 2130969304,
        2130969307, 2130969309, 2130969310, 2130969339, 2130969340, 2130969378, 2130969423, 2130969425,
        2130969426, 2130969427, 2130969429, 2130969430, 2130969431, 2130969432, 2130969435, 2130969436,
        2130969471, 2130969472, 2130969473, 2130969474, 2130969502, 2130969512, 2130969513, 2130969514,
        2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521
  };
  public static final int[] STYLEABLE_19 = new int[]
  {
        2130968648, 2130968658, 2130968660, 2130969006, 2130969171, 2130969219, 2130969501
  };
  /**
   * Eleven entries. Its last three ids, 2130969232, 2130969234 and 2130969235, at slots 8 to 10,
   * make up the whole of STYLEABLE_52, where they sit at slots 0 to 2. A position of 8 picks
   * 2130969232 here but is out of range in STYLEABLE_52.
   */
  public static final int[] STYLEABLE_20 = new int[]
  {
        2130968656, 2130968888, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968999,
        2130969232, 2130969234, 2130969235
  };
  public static final int[] STYLEABLE_21 = new int[]
  {
        2130968656, 2130968888, 2130969028, 2130969031, 2130969033, 2130969034, 2130969037, 2130969049,
        2130969050, 2130969051, 2130969058, 2130969178
  };
  public static final int[] STYLEABLE_22 = new int[]
  {
        16843840, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
        2130968674, 2130968675, 2130968987, 2130969312, 2130969315
  };
  public static final int[] STYLEABLE_23 = new int[]
  {
        2130968621
  };
  public static final int[] STYLEABLE_24 = new int[]
  {
        16843071, 16843072, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714,
        2130968802, 2130968803, 2130968804, 2130968805, 2130968806
  };
  /**
   * Forty-one entries, slots 0 to 40, making this the longest array after STYLEABLE_18,
   * STYLEABLE_34, STYLEABLE_31, STYLEABLE_32, STYLEABLE_58 and STYLEABLE_117. Positions from 41
   * upward throw here.
   */
  public static final int[] STYLEABLE_25 = new int[]
  {
        16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968724, 2130968725, 2130968726,
        2130968727, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968736,
        2130968737, 2130968738, 2130968739, 2130968744, 2130968745, 2130968746, 2130968748, 2130968752,
        2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968902, 2130968997,
        2130969009, 2130969014, 2130969294, 2130969312, 2130969315, 2130969321, 2130969437, 2130969441
  };
  public static final int[] STYLEABLE_26 = new int[]
  {
        2130968723, 2130968740, 2130968741, 2130968742, 2130969311, 2130969328, 2130969330
  };
  public static final int[] STYLEABLE_27 = new int[]
  {
        2130968762, 2130968763, 2130968807, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918,
        2130968919, 2130968920, 2130969174, 2130969299, 2130969301, 2130969358, 2130969459, 2130969460,
        2130969470
  };
  public static final int[] STYLEABLE_28 = new int[]
  {
        2130969067, 2130969068
  };
  public static final int[] STYLEABLE_29 = new int[]
  {
        16843173, 16843551, 16844359, 2130968622, 2130969055
  };
  public static final int[] STYLEABLE_30 = new int[]
  {
        16843015, 2130968699, 2130968706, 2130968707
  };
  /**
   * One hundred and ten entries, slots 0 to 109. STYLEABLE_34 below repeats most of these ids but
   * inserts extra ones, so the two arrays agree on slots 0 to 12 and differ from slot 13 onward.
   */
  public static final int[] STYLEABLE_31 = new int[]
  {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968662,
        2130968663, 2130968664, 2130968716, 2130968791, 2130968792, 2130968869, 2130968944, 2130968945,
        2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
        2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
        2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
        2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084,
        2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
        2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
        2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
        2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
        2130969118, 2130969119, 2130969192, 2130969193, 2130969246, 2130969254, 2130969488, 2130969490,
        2130969503
  };
  /**
   * Ninety-one entries, slots 0 to 90. Its leading ids differ from STYLEABLE_31 after slot 0, so
   * although many later ids appear in both arrays, they sit at different slots.
   */
  public static final int[] STYLEABLE_32 = new int[]
  {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843840, 2130968662, 2130968663, 2130968664, 2130968716,
        2130968788, 2130968791, 2130968792, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948,
        2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
        2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969061, 2130969069, 2130969070,
        2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
        2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
        2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
        2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
        2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
        2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
        2130969122
  };
  public static final int[] STYLEABLE_33 = new int[]
  {
        2130968794, 2130969258
  };
  /**
   * One hundred and twelve entries, slots 0 to 111. It adds 16843189 and 16843190 after slot 12,
   * so 16843551 moves from slot 13 in STYLEABLE_31 to slot 15 here. It also adds 2130968851 and
   * lacks the 2130969503 that ends STYLEABLE_31, so the two arrays never line up again after slot
   * 12.
   */
  public static final int[] STYLEABLE_34 = new int[]
  {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968625, 2130968662, 2130968663, 2130968664, 2130968716, 2130968791, 2130968792, 2130968851,
        2130968869, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
        2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959,
        2130968960, 2130968961, 2130968962, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
        2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
        2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
        2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
        2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
        2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114,
        2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969192, 2130969193, 2130969246,
        2130969254, 2130969488, 2130969490
  };
  public static final int[] STYLEABLE_35 = new int[]
  {
        2130969054, 2130969356
  };
  public static final int[] STYLEABLE_36 = new int[]
  {
        16842931, 2130969064, 2130969065, 2130969066, 2130969111, 2130969120, 2130969121
  };
  public static final int[] STYLEABLE_37 = new int[]
  {
        2130968632, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968838,
        2130968839
  };
  public static final int[] STYLEABLE_38 = new int[]
  {
        2130968630, 2130968631, 2130968661, 2130968764, 2130968874, 2130968986, 2130969338, 2130969444
  };
  public static final int[] STYLEABLE_39 = new int[]
  {
        2130968888, 2130968921, 2130968997, 2130969321, 2130969326
  };
  public static final int[] STYLEABLE_40 = new int[]
  {
        2130968665, 2130968666
  };
  public static final int[] STYLEABLE_41 = new int[]
  {
        16842766, 2130968656, 2130968657, 2130968676, 2130968888, 2130968902, 2130968928, 2130968929,
        2130968997, 2130969007, 2130969173, 2130969277, 2130969294, 2130969312, 2130969315, 2130969321,
        2130969497
  };
  /**
   * Its single id, 2130968665, is slot 0 of STYLEABLE_40 as well. The two arrays are separate
   * objects, so writing an element of one has no effect on the other.
   */
  public static final int[] STYLEABLE_42 = new int[]
  {
        2130968665
  };
  public static final int[] STYLEABLE_43 = new int[]
  {
        2130969045, 2130969129
  };
  public static final int[] STYLEABLE_44 = new int[]
  {
        2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971
  };
  public static final int[] STYLEABLE_45 = new int[]
  {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968963, 2130968972, 2130968973,
        2130968974, 2130969495
  };
  public static final int[] STYLEABLE_46 = new int[]
  {
        16843017, 16843264, 2130968975
  };
  /**
   * Three ids, while STYLEABLE_48 just below holds the same first and last ids without the middle
   * one. So 16842961 is at slot 2 here and slot 1 there, and position 2 is out of range in
   * STYLEABLE_48.
   */
  public static final int[] STYLEABLE_47 = new int[]
  {
        16842755, 16842960, 16842961
  };
  public static final int[] STYLEABLE_48 = new int[]
  {
        16842755, 16842961
  };
  public static final int[] STYLEABLE_49 = new int[]
  {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
  };
  public static final int[] STYLEABLE_50 = new int[]
  {
        16843173, 16844052
  };
  public static final int[] STYLEABLE_51 = new int[]
  {
        2130968624, 2130968693, 2130968808, 2130968828, 2130969230, 2130969295, 2130969296, 2130969297,
        2130969505
  };
  /**
   * Same three ids as slots 8 to 10 of STYLEABLE_20, starting here at slot 0. A position valid
   * here is valid in STYLEABLE_20 too, but there it selects a different id.
   */
  public static final int[] STYLEABLE_52 = new int[]
  {
        2130969232, 2130969234, 2130969235
  };
  public static final int[] STYLEABLE_53 = new int[]
  {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968830, 2130968982, 2130969192, 2130969194, 2130969488, 2130969490
  };
  /**
   * Twenty entries. STYLEABLE_56 has the same first sixteen, then inserts 2130969506 at slot 16.
   * So 2130969507 sits at slot 16 here and slot 17 there, and this array's last id, 2130969510,
   * does not appear in STYLEABLE_56 at all.
   */
  public static final int[] STYLEABLE_54 = new int[]
  {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968830, 2130968982, 2130969192, 2130969194, 2130969488, 2130969490, 2130969507,
        2130969508, 2130969509, 2130969510
  };
  public static final int[] STYLEABLE_55 = new int[]
  {
        2130968830, 2130968869, 2130968982, 2130969053, 2130969194, 2130969246, 2130969248, 2130969249,
        2130969250, 2130969251, 2130969331, 2130969488
  };
  public static final int[] STYLEABLE_56 = new int[]
  {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968830, 2130968982, 2130969192, 2130969194, 2130969488, 2130969490, 2130969506,
        2130969507, 2130969508, 2130969509
  };
  public static final int[] STYLEABLE_57 = new int[]
  {
        2130968982, 2130969194, 2130969195, 2130969196, 2130969221, 2130969223, 2130969224, 2130969492,
        2130969493, 2130969494
  };
  /**
   * Sixty-eight entries, slots 0 to 67. Positions from 68 to 90 still reach STYLEABLE_32,
   * STYLEABLE_31, STYLEABLE_34 and STYLEABLE_18, but throw here.
   */
  public static final int[] STYLEABLE_58 = new int[]
  {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968662, 2130968663, 2130968664, 2130968716, 2130968791, 2130968792, 2130969069, 2130969070,
        2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
        2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
        2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
        2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102, 2130969103,
        2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112,
        2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969172,
        2130969176, 2130969180, 2130969182
  };
  public static final int[] STYLEABLE_59 = new int[]
  {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968862, 2130968864, 2130969177,
        2130969320
  };
  public static final int[] STYLEABLE_60 = new int[]
  {
        16842931, 16842996, 16842997, 16843137
  };
  public static final int[] STYLEABLE_61 = new int[]
  {
        16843436, 16843437
  };
  public static final int[] STYLEABLE_62 = new int[]
  {
        2130968749, 2130969018, 2130969019
  };
  public static final int[] STYLEABLE_63 = new int[]
  {
        2130968649, 2130968650, 2130968651, 2130968652
  };
  public static final int[] STYLEABLE_64 = new int[]
  {
        2130969148, 2130969149, 2130969150, 2130969151, 2130969152
  };
  public static final int[] STYLEABLE_65 = new int[]
  {
        16843296
  };
  public static final int[] STYLEABLE_66 = new int[]
  {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968816,
        2130968888, 2130969008, 2130969010, 2130969011, 2130969012, 2130969015, 2130969016, 2130969294,
        2130969312, 2130969315, 2130969359, 2130969360
  };
  public static final int[] STYLEABLE_67 = new int[]
  {
        2130968722, 2130969311, 2130969330
  };
  public static final int[] STYLEABLE_68 = new int[]
  {
        16843277, 2130968840, 2130968841, 2130968842, 2130968843, 2130969284, 2130969522, 2130969523,
        2130969524
  };
  public static final int[] STYLEABLE_69 = new int[]
  {
        16843191, 16843192, 16843193, 16843194, 2130969029, 2130969038, 2130969039, 2130969046,
        2130969047, 2130969051
  };
  public static final int[] STYLEABLE_70 = new int[]
  {
        16843237, 2130968711, 2130968724, 2130968726, 2130969294, 2130969312, 2130969315, 2130969353,
        2130969359, 2130969360
  };
  /**
   * Same two ids, in the same order, as STYLEABLE_73. The two are separate arrays, and its second
   * id, 2130969498, is also the only entry of STYLEABLE_112, where it sits at slot 0 instead of
   * slot 1.
   */
  public static final int[] STYLEABLE_71 = new int[]
  {
        2130968706, 2130969498
  };
  public static final int[] STYLEABLE_72 = new int[]
  {
        2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
        2130969206, 2130969207, 2130969208, 2130969209, 2130969210
  };
  public static final int[] STYLEABLE_73 = new int[]
  {
        2130968706, 2130969498
  };
  public static final int[] STYLEABLE_74 = new int[]
  {
        2130969312, 2130969315
  };
  /**
   * Two entries. STYLEABLE_76 holds the same two ids behind one extra leading id, so 16844159 is
   * at slot 0 here and slot 1 there, and 2130969128 is at slot 1 here and slot 2 there.
   */
  public static final int[] STYLEABLE_75 = new int[]
  {
        16844159, 2130969128
  };
  /**
   * Three entries, the first of which is the one STYLEABLE_75 lacks. Every shared id therefore
   * sits one slot higher here, and a position meant for STYLEABLE_75 reads the wrong id when used
   * with this array.
   */
  public static final int[] STYLEABLE_76 = new int[]
  {
        16842804, 16844159, 2130969128
  };
  public static final int[] STYLEABLE_77 = new int[]
  {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  public static final int[] STYLEABLE_78 = new int[]
  {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968623, 2130968795,
        2130969015, 2130969016, 2130969220, 2130969319, 2130969476
  };
  public static final int[] STYLEABLE_79 = new int[]
  {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969276, 2130969361
  };
  public static final int[] STYLEABLE_80 = new int[]
  {
        2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188
  };
  public static final int[] STYLEABLE_81 = new int[]
  {
        2130968625, 2130968869, 2130969191, 2130969193, 2130969246, 2130969488
  };
  public static final int[] STYLEABLE_82 = new int[]
  {
        2130969222, 2130969225
  };
  public static final int[] STYLEABLE_83 = new int[]
  {
        2130968628, 2130968829, 2130969061, 2130969189, 2130969192, 2130969322
  };
  public static final int[] STYLEABLE_84 = new int[]
  {
        2130968844, 2130969062
  };
  public static final int[] STYLEABLE_85 = new int[]
  {
        2130969409, 2130969410, 2130969411
  };
  public static final int[] STYLEABLE_86 = new int[]
  {
        16842964, 16842973, 16843039, 2130968888, 2130968991, 2130969028, 2130969030, 2130969032,
        2130969033, 2130969034, 2130969035, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
        2130969043, 2130969044, 2130969048, 2130969051, 2130969178
  };
  public static final int[] STYLEABLE_87 = new int[]
  {
        2130968751, 2130969408
  };
  public static final int[] STYLEABLE_88 = new int[]
  {
        2130968866, 2130968867, 2130968868, 2130969127, 2130969168, 2130969175, 2130969197, 2130969217,
        2130969226, 2130969477, 2130969478, 2130969479
  };
  public static final int[] STYLEABLE_89 = new int[]
  {
        16843126, 16843465, 2130969229
  };
  public static final int[] STYLEABLE_90 = new int[]
  {
        2130969350
  };
  public static final int[] STYLEABLE_91 = new int[]
  {
        16842972, 16843551, 2130969100, 2130969192, 2130969503
  };
  public static final int[] STYLEABLE_92 = new int[]
  {
        2130969500
  };
  public static final int[] STYLEABLE_93 = new int[]
  {
        2130969231, 2130969237
  };
  public static final int[] STYLEABLE_94 = new int[]
  {
        16842948, 16842987, 16842993, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
        2130969063, 2130969293, 2130969337, 2130969343
  };
  public static final int[] STYLEABLE_95 = new int[]
  {
        2130969024
  };
  public static final int[] STYLEABLE_96 = new int[]
  {
        2130968672
  };
  public static final int[] STYLEABLE_97 = new int[]
  {
        16842970, 16843039, 16843296, 16843364, 2130968752, 2130968787, 2130968845, 2130968988,
        2130969017, 2130969060, 2130969280, 2130969281, 2130969302, 2130969303, 2130969362, 2130969370,
        2130969504
  };
  public static final int[] STYLEABLE_98 = new int[]
  {
        2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
        2130968820, 2130968821
  };
  public static final int[] STYLEABLE_99 = new int[]
  {
        2130969312, 2130969315, 2130969359, 2130969360
  };
  public static final int[] STYLEABLE_100 = new int[]
  {
        2130968703, 2130968782, 2130969298
  };
  public static final int[] STYLEABLE_101 = new int[]
  {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130968989, 2130968990, 2130969056,
        2130969057, 2130969445, 2130969446, 2130969447, 2130969451, 2130969452, 2130969453, 2130969481,
        2130969482, 2130969483, 2130969484
  };
  public static final int[] STYLEABLE_102 = new int[]
  {
        2130969333, 2130969334, 2130969335
  };
  public static final int[] STYLEABLE_103 = new int[]
  {
        16843039, 2130968610, 2130968626, 2130968653, 2130968656, 2130968657, 2130968888, 2130969169
  };
  public static final int[] STYLEABLE_104 = new int[]
  {
        2130969336
  };
  public static final int[] STYLEABLE_105 = new int[]
  {
        16842930, 16843126, 16843131, 16843362, 2130969261
  };
  public static final int[] STYLEABLE_106 = new int[]
  {
        16842960, 2130968793
  };
  /**
   * Identical content to STYLEABLE_8 but a separate object, built by its own array creation
   * expression. Code comparing the two with == sees them as different, and a change to one element
   * of either is not reflected in the other.
   */
  public static final int[] STYLEABLE_107 = new int[]
  {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] STYLEABLE_108 = new int[]
  {
        16843161
  };
  public static final int[] STYLEABLE_109 = new int[]
  {
        2130968846
  };
  /**
   * Four entries, all taken from STYLEABLE_17, where they sit at slots 6, 7, 10 and 13. Here they
   * occupy slots 0 to 3, so position 13 throws, and position 2 picks 2130968875 instead of
   * 2130968642.
   */
  public static final int[] STYLEABLE_110 = new int[]
  {
        2130968870, 2130968871, 2130968875, 2130968878
  };
  public static final int[] STYLEABLE_111 = new int[]
  {
        16843044, 16843045, 16843074, 2130969324, 2130969341, 2130969374, 2130969375, 2130969379,
        2130969448, 2130969449, 2130969450, 2130969480, 2130969485, 2130969486
  };
  /**
   * A single id, 2130969498, which also ends both STYLEABLE_71 and STYLEABLE_73. Slot 0 is its
   * only valid position.
   */
  public static final int[] STYLEABLE_112 = new int[]
  {
        2130969498
  };
  public static final int[] STYLEABLE_113 = new int[]
  {
        16842754, 16842994, 16843087
  };
  public static final int[] STYLEABLE_114 = new int[]
  {
        2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
        2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
        2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969405, 2130969406,
        2130969407
  };
  public static final int[] STYLEABLE_115 = new int[]
  {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130968964, 2130968973, 2130969412, 2130969440
  };
  public static final int[] STYLEABLE_116 = new int[]
  {
        2130969438
  };
  /**
   * Sixty-two entries, slots 0 to 61. Positions 62 to 67 fit STYLEABLE_58 but throw here, and
   * positions from 41 to 61 fit here but throw in STYLEABLE_25.
   */
  public static final int[] STYLEABLE_117 = new int[]
  {
        16842766, 16842906, 16843088, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
        2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968822, 2130968823,
        2130968824, 2130968825, 2130968826, 2130968827, 2130968894, 2130968895, 2130968896, 2130968897,
        2130968898, 2130968899, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
        2130968911, 2130968993, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002,
        2130969003, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969255, 2130969256,
        2130969257, 2130969273, 2130969274, 2130969275, 2130969312, 2130969315, 2130969345, 2130969346,
        2130969347, 2130969348, 2130969349, 2130969367, 2130969368, 2130969369
  };
  public static final int[] STYLEABLE_118 = new int[]
  {
        16842804, 2130968900, 2130968901
  };
  /**
   * Thirty entries, slots 0 to 29, one more than STYLEABLE_1's twenty-nine. A position of 29
   * therefore works here but throws with STYLEABLE_1.
   */
  public static final int[] STYLEABLE_119 = new int[]
  {
        16842927, 16843072, 2130968700, 2130968760, 2130968761, 2130968796, 2130968797, 2130968798,
        2130968799, 2130968800, 2130968801, 2130969145, 2130969146, 2130969170, 2130969178, 2130969212,
        2130969213, 2130969261, 2130969363, 2130969364, 2130969365, 2130969459, 2130969461, 2130969462,
        2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468
  };
  public static final int[] STYLEABLE_120 = new int[]
  {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656
  };
  /**
   * Eleven entries that equal slots 1 to 11 of STYLEABLE_53, shifted down by one. 16843840 sits at
   * slot 10 here but at slot 11 in STYLEABLE_53.
   */
  public static final int[] STYLEABLE_121 = new int[]
  {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840
  };
  public static final int[] STYLEABLE_122 = new int[]
  {
        16842960, 2130968646, 2130968789, 2130968790, 2130968883, 2130969062, 2130969190, 2130969246,
        2130969344, 2130969487, 2130969489
  };
  public static final int[] STYLEABLE_123 = new int[]
  {
        2130968793, 2130969289, 2130969290, 2130969291, 2130969292
  };
  public static final int[] STYLEABLE_124 = new int[]
  {
        16842752, 16842970, 2130969233, 2130969236, 2130969442
  };
  public static final int[] STYLEABLE_125 = new int[]
  {
        16842964, 2130968656, 2130968657
  };
  public static final int[] STYLEABLE_126 = new int[]
  {
        16842948
  };
  /**
   * Last of the id arrays, three entries in ascending order. As with every array field here, the
   * reference is final but the elements are not, so any code that can see the field may overwrite
   * an entry, and every later reader sees the change.
   */
  public static final int[] STYLEABLE_127 = new int[]
  {
        16842960, 16842994, 16842995
  };

    /**
     * Stores the same array reference as R.styleable.BadgeView, not a copy. A write through badge
     * or through R is visible through the other, and badge stays whatever object R held when this
     * class was initialised.
     */
    public static final int[] badge = R.styleable.BadgeView;
    /**
     * Takes R.styleable.BadgeView_android_text, which under R's naming rule is a position inside
     * R.styleable.BadgeView, and therefore inside badge. So badge[badge_text] yields the id at
     * that position. The value is meaningful only against badge, not against the STYLEABLE_ arrays
     * above.
     */
    public static final int badge_text = R.styleable.BadgeView_android_text;
    /**
     * Like the other badge_ positions, this mirrors the matching R.styleable field, and its value
     * stays whatever R supplies. If R's BadgeView array is reordered, these positions follow R,
     * whereas the literal ATTR_INDEX_ constants above would not.
     */
    public static final int badge_textAppearance = R.styleable.BadgeView_android_textAppearance;
    public static final int badge_backgroundTint = R.styleable.BadgeView_backgroundTint;
    public static final int badge_padding = R.styleable.BadgeView_android_padding;
    public static final int badge_minWidth = R.styleable.BadgeView_android_minWidth;
    public static final int badge_minHeight = R.styleable.BadgeView_android_minHeight;
    /**
     * Position within badge drawn from R.styleable. Used with any STYLEABLE_ array instead, it
     * would select whatever id happens to sit at that slot there, or throw if that array is
     * shorter.
     */
    public static final int badge_layoutMargin = R.styleable.BadgeView_android_layout_margin;
    /**
     * Same array object as R.styleable.ScaleTextView, shared rather than copied, so element writes
     * through either name are seen through both.
     */
    public static final int[] scaleTextViewAttrs = R.styleable.ScaleTextView;
    /**
     * Position of the scaleX entry inside scaleTextViewAttrs, copied from
     * R.styleable.ScaleTextView_android_scaleX. scaleTextViewAttrs[scaleXAttr] therefore yields
     * that entry's id, and the pair must be used together.
     */
    public static final int scaleXAttr = R.styleable.ScaleTextView_android_scaleX;
}
