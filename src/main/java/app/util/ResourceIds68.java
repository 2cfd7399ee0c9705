/*
 * Holds constant tables of resource attribute IDs together with zero-based slot numbers into them,
 * with no methods and no state beyond these constants. Each ATTR_IDS array lists its IDs in
 * strictly ascending numeric order, so values below 2130968576 always come before values from
 * 2130968576 upward. Each ATTR_INDEX constant is a slot number between 0 and 126. Many constants
 * repeat the same number because a slot number only has meaning together with one array, and the
 * class itself does not record which array that is.
 */
package app.util;

// Styleable attribute ID arrays and the attribute indices into them.
public final class ResourceIds68 {

  /**
   * Index constants are plain ints, not lookups: reading ATTR_IDS_1 at 11 gives its twelfth entry,
   * 2130968862. A number is in bounds only for arrays longer than it. For example, 11 fits
   * ATTR_IDS_1, which has 29 entries, but throws ArrayIndexOutOfBoundsException on ATTR_IDS_6,
   * which has 2.
   */
  public static final int ATTR_INDEX_1 = 11;
  /**
   * 80 is past the end of every array except ATTR_IDS_15, the only table with more than 30
   * entries; in that array slot 80 holds 2130969139.
   */
  public static final int ATTR_INDEX_2 = 80;
  public static final int ATTR_INDEX_3 = 3;
  public static final int ATTR_INDEX_4 = 9;
  public static final int ATTR_INDEX_5 = 1;
  public static final int ATTR_INDEX_6 = 110;
  public static final int ATTR_INDEX_7 = 26;
  public static final int ATTR_INDEX_8 = 4;

  /**
   * 6 needs at least seven entries. ATTR_IDS_13 has exactly seven, so 6 reaches its last value,
   * 16843667. The six-entry ATTR_IDS_5, ATTR_IDS_8, ATTR_IDS_30 and ATTR_IDS_38 stop at slot 5.
   */
  public static final int ATTR_INDEX_9 = 6;

  /**
   * 10 needs eleven or more entries. In ATTR_IDS_14 it lands on 2130968875, directly after
   * 2130968873 at slot 9, because that sorted list has no 2130968874.
   */
  public static final int ATTR_INDEX_10 = 10;
  public static final int ATTR_INDEX_11 = 71;
  public static final int ATTR_INDEX_12 = 8;
  public static final int ATTR_INDEX_13 = 25;
  public static final int ATTR_INDEX_14 = 4;
  public static final int ATTR_INDEX_15 = 1;
  public static final int ATTR_INDEX_16 = 61;
  public static final int ATTR_INDEX_17 = 19;
  /**
   * 0 is the first slot. It is in bounds for every array except the empty ATTR_IDS_4; for example,
   * ATTR_IDS_2 at 0 reads 16842931.
   */
  public static final int ATTR_INDEX_18 = 0;
  public static final int ATTR_INDEX_19 = 2;
  public static final int ATTR_INDEX_20 = 73;
  public static final int ATTR_INDEX_21 = 18;
  public static final int ATTR_INDEX_22 = 8;
  public static final int ATTR_INDEX_23 = 105;
  public static final int ATTR_INDEX_24 = 23;
  public static final int ATTR_INDEX_25 = 4;
  public static final int ATTR_INDEX_26 = 6;
  public static final int ATTR_INDEX_27 = 3;
  public static final int ATTR_INDEX_28 = 9;
  public static final int ATTR_INDEX_29 = 1;
  /**
   * In ATTR_IDS_15, slots 112 to 115 hold the consecutive IDs 2130969471 to 2130969474, so 115
   * reads the last of that run.
   */
  public static final int ATTR_INDEX_30 = 115;
  public static final int ATTR_INDEX_31 = 28;
  public static final int ATTR_INDEX_32 = 4;
  public static final int ATTR_INDEX_33 = 6;
  public static final int ATTR_INDEX_34 = 2;
  public static final int ATTR_INDEX_35 = 69;
  public static final int ATTR_INDEX_36 = 3;
  public static final int ATTR_INDEX_37 = 0;
  public static final int ATTR_INDEX_38 = 101;
  /**
   * 123 falls in the final run of ATTR_IDS_15, where slots 117 to 126 hold 2130969512 to
   * 2130969521; slot 123 is therefore 2130969518.
   */
  public static final int ATTR_INDEX_39 = 123;
  public static final int ATTR_INDEX_40 = 5;
  public static final int ATTR_INDEX_41 = 7;
  public static final int ATTR_INDEX_42 = 2;
  public static final int ATTR_INDEX_43 = 82;
  public static final int ATTR_INDEX_44 = 19;
  public static final int ATTR_INDEX_45 = 0;
  public static final int ATTR_INDEX_46 = 9;
  public static final int ATTR_INDEX_47 = 1;
  public static final int ATTR_INDEX_48 = 28;
  public static final int ATTR_INDEX_49 = 2;
  public static final int ATTR_INDEX_50 = 70;
  public static final int ATTR_INDEX_51 = 21;
  public static final int ATTR_INDEX_52 = 3;
  public static final int ATTR_INDEX_53 = 0;
  public static final int ATTR_INDEX_54 = 0;
  public static final int ATTR_INDEX_55 = 16;
  public static final int ATTR_INDEX_56 = 11;
  public static final int ATTR_INDEX_57 = 6;
  public static final int ATTR_INDEX_58 = 1;
  public static final int ATTR_INDEX_59 = 0;
  /**
   * Slots 41 to 45 of ATTR_IDS_15 hold five consecutive IDs, 2130968694 to 2130968698. Within such
   * a run, neighbouring slot numbers read neighbouring IDs, and 41 gives 2130968694.
   */
  public static final int ATTR_INDEX_60 = 41;
  public static final int ATTR_INDEX_61 = 3;
  public static final int ATTR_INDEX_62 = 5;
  public static final int ATTR_INDEX_63 = 4;
  public static final int ATTR_INDEX_64 = 7;
  public static final int ATTR_INDEX_65 = 2;
  public static final int ATTR_INDEX_66 = 86;
  public static final int ATTR_INDEX_67 = 13;
  public static final int ATTR_INDEX_68 = 3;
  public static final int ATTR_INDEX_69 = 0;
  public static final int ATTR_INDEX_70 = 15;
  public static final int ATTR_INDEX_71 = 5;
  public static final int ATTR_INDEX_72 = 10;
  public static final int ATTR_INDEX_73 = 5;
  public static final int ATTR_INDEX_74 = 1;
  /**
   * Slot 118 of ATTR_IDS_15 is 2130969513, one past the start of its closing run of ten
   * consecutive values.
   */
  public static final int ATTR_INDEX_75 = 118;
  public static final int ATTR_INDEX_76 = 30;
  public static final int ATTR_INDEX_77 = 2;
  public static final int ATTR_INDEX_78 = 4;
  public static final int ATTR_INDEX_79 = 49;
  public static final int ATTR_INDEX_80 = 1;
  public static final int ATTR_INDEX_81 = 4;
  public static final int ATTR_INDEX_82 = 7;
  public static final int ATTR_INDEX_83 = 9;
  public static final int ATTR_INDEX_84 = 109;
  public static final int ATTR_INDEX_85 = 25;
  public static final int ATTR_INDEX_86 = 1;
  public static final int ATTR_INDEX_87 = 6;
  public static final int ATTR_INDEX_88 = 2;
  public static final int ATTR_INDEX_89 = 62;
  public static final int ATTR_INDEX_90 = 9;
  public static final int ATTR_INDEX_91 = 27;
  public static final int ATTR_INDEX_92 = 3;
  public static final int ATTR_INDEX_93 = 10;
  public static final int ATTR_INDEX_94 = 13;
  public static final int ATTR_INDEX_95 = 0;
  public static final int ATTR_INDEX_96 = 11;
  public static final int ATTR_INDEX_97 = 122;
  public static final int ATTR_INDEX_98 = 0;
  public static final int ATTR_INDEX_99 = 7;

  /**
   * 2 is out of range for the single-entry arrays ATTR_IDS_2, ATTR_IDS_3, ATTR_IDS_16, ATTR_IDS_34
   * and ATTR_IDS_39. It is also out of range for the two-entry arrays ATTR_IDS_6, ATTR_IDS_9,
   * ATTR_IDS_19, ATTR_IDS_25, ATTR_IDS_28 and ATTR_IDS_35, as well as the empty ATTR_IDS_4.
   */
  public static final int ATTR_INDEX_100 = 2;
  public static final int ATTR_INDEX_101 = 79;
  public static final int ATTR_INDEX_102 = 8;
  public static final int ATTR_INDEX_103 = 1;
  public static final int ATTR_INDEX_104 = 106;
  public static final int ATTR_INDEX_105 = 24;
  public static final int ATTR_INDEX_106 = 6;
  public static final int ATTR_INDEX_107 = 1;
  public static final int ATTR_INDEX_108 = 58;
  public static final int ATTR_INDEX_109 = 18;
  public static final int ATTR_INDEX_110 = 12;
  public static final int ATTR_INDEX_111 = 3;
  public static final int ATTR_INDEX_112 = 0;
  public static final int ATTR_INDEX_113 = 0;
  public static final int ATTR_INDEX_114 = 15;
  /**
   * Slot 93 of ATTR_IDS_15 is 2130969286, the middle of its run 2130969285 to 2130969287 at slots
   * 92 to 94.
   */
  public static final int ATTR_INDEX_115 = 93;
  public static final int ATTR_INDEX_116 = 5;
  public static final int ATTR_INDEX_117 = 8;
  public static final int ATTR_INDEX_118 = 1;
  public static final int ATTR_INDEX_119 = 108;
  public static final int ATTR_INDEX_120 = 25;
  public static final int ATTR_INDEX_121 = 0;
  public static final int ATTR_INDEX_122 = 2;
  public static final int ATTR_INDEX_123 = 4;
  public static final int ATTR_INDEX_124 = 46;
  public static final int ATTR_INDEX_125 = 1;
  public static final int ATTR_INDEX_126 = 16;
  public static final int ATTR_INDEX_127 = 6;
  public static final int ATTR_INDEX_128 = 1;
  public static final int ATTR_INDEX_129 = 60;
  public static final int ATTR_INDEX_130 = 8;
  public static final int ATTR_INDEX_131 = 22;
  /**
   * Slot 54 of ATTR_IDS_15 is 2130968769, inside the run 2130968765 to 2130968771 that fills slots
   * 50 to 56.
   */
  public static final int ATTR_INDEX_132 = 54;
  public static final int ATTR_INDEX_133 = 31;
  public static final int ATTR_INDEX_134 = 74;
  public static final int ATTR_INDEX_135 = 0;



  /**
   * The same slot number reads different IDs in different arrays: 14 gives 2130968891 in
   * ATTR_IDS_14 but 2130969412 in ATTR_IDS_41.
   */
  public static final int ATTR_INDEX_136 = 14;
  public static final int ATTR_INDEX_137 = 8;
  public static final int ATTR_INDEX_138 = 24;
  public static final int ATTR_INDEX_139 = 2;
  public static final int ATTR_INDEX_140 = 1;
  public static final int ATTR_INDEX_141 = 18;
  public static final int ATTR_INDEX_142 = 12;
  public static final int ATTR_INDEX_143 = 3;
  public static final int ATTR_INDEX_144 = 0;
  public static final int ATTR_INDEX_145 = 8;
  public static final int ATTR_INDEX_146 = 1;
  public static final int ATTR_INDEX_147 = 22;
  public static final int ATTR_INDEX_148 = 0;
  public static final int ATTR_INDEX_149 = 56;
  public static final int ATTR_INDEX_150 = 12;
  public static final int ATTR_INDEX_151 = 3;
  public static final int ATTR_INDEX_152 = 15;
  /**
   * Slot 96 of ATTR_IDS_15 is 2130969307. That array has no 2130969306 and no 2130969308, so slots
   * 95, 96 and 97 hold 2130969304, 2130969307 and 2130969309.
   */
  public static final int ATTR_INDEX_153 = 96;
  public static final int ATTR_INDEX_154 = 9;
  public static final int ATTR_INDEX_155 = 1;
  public static final int ATTR_INDEX_156 = 114;
  public static final int ATTR_INDEX_157 = 28;
  public static final int ATTR_INDEX_158 = 2;
  public static final int ATTR_INDEX_159 = 4;
  public static final int ATTR_INDEX_160 = 1;
  public static final int ATTR_INDEX_161 = 6;
  public static final int ATTR_INDEX_162 = 2;
  public static final int ATTR_INDEX_163 = 67;
  public static final int ATTR_INDEX_164 = 13;
  public static final int ATTR_INDEX_165 = 3;
  public static final int ATTR_INDEX_166 = 0;
  public static final int ATTR_INDEX_167 = 16;
  public static final int ATTR_INDEX_168 = 10;
  public static final int ATTR_INDEX_169 = 36;
  public static final int ATTR_INDEX_170 = 3;
  public static final int ATTR_INDEX_171 = 19;
  public static final int ATTR_INDEX_172 = 13;
  public static final int ATTR_INDEX_173 = 3;
  public static final int ATTR_INDEX_174 = 0;
  public static final int ATTR_INDEX_175 = 97;
  public static final int ATTR_INDEX_176 = 10;
  public static final int ATTR_INDEX_177 = 5;
  public static final int ATTR_INDEX_178 = 1;
  public static final int ATTR_INDEX_179 = 117;
  public static final int ATTR_INDEX_180 = 29;
  public static final int ATTR_INDEX_181 = 0;
  public static final int ATTR_INDEX_182 = 4;
  public static final int ATTR_INDEX_183 = 1;
  public static final int ATTR_INDEX_184 = 17;
  public static final int ATTR_INDEX_185 = 4;
  public static final int ATTR_INDEX_186 = 7;
  public static final int ATTR_INDEX_187 = 2;
  public static final int ATTR_INDEX_188 = 72;
  public static final int ATTR_INDEX_189 = 20;
  public static final int ATTR_INDEX_190 = 13;
  public static final int ATTR_INDEX_191 = 3;
  public static final int ATTR_INDEX_192 = 0;
  public static final int ATTR_INDEX_193 = 0;
  public static final int ATTR_INDEX_194 = 15;
  public static final int ATTR_INDEX_195 = 99;
  public static final int ATTR_INDEX_196 = 5;
  public static final int ATTR_INDEX_197 = 10;
  public static final int ATTR_INDEX_198 = 6;
  public static final int ATTR_INDEX_199 = 120;
  /**
   * 33 is the last slot of the run 2130968590 to 2130968608 in ATTR_IDS_15, which starts at slot
   * 15. It reads 2130968608, and 33 is past the end of every other array.
   */
  public static final int ATTR_INDEX_200 = 33;
  public static final int ATTR_INDEX_201 = 2;
  public static final int ATTR_INDEX_202 = 50;
  public static final int ATTR_INDEX_203 = 17;
  public static final int ATTR_INDEX_204 = 4;
  public static final int ATTR_INDEX_205 = 7;
  public static final int ATTR_INDEX_206 = 2;
  public static final int ATTR_INDEX_207 = 76;
  public static final int ATTR_INDEX_208 = 19;
  public static final int ATTR_INDEX_209 = 12;
  public static final int ATTR_INDEX_210 = 3;
  public static final int ATTR_INDEX_211 = 0;
  public static final int ATTR_INDEX_212 = 0;
  public static final int ATTR_INDEX_213 = 15;
  public static final int ATTR_INDEX_214 = 94;
  public static final int ATTR_INDEX_215 = 5;
  public static final int ATTR_INDEX_216 = 9;
  public static final int ATTR_INDEX_217 = 5;
  /**
   * Slot 111 of ATTR_IDS_15 is 2130969436, the second of the pair 2130969435 and 2130969436.
   */
  public static final int ATTR_INDEX_218 = 111;
  public static final int ATTR_INDEX_219 = 26;
  public static final int ATTR_INDEX_220 = 2;
  public static final int ATTR_INDEX_221 = 4;
  public static final int ATTR_INDEX_222 = 47;
  public static final int ATTR_INDEX_223 = 1;
  public static final int ATTR_INDEX_224 = 17;
  public static final int ATTR_INDEX_225 = 4;
  public static final int ATTR_INDEX_226 = 6;
  public static final int ATTR_INDEX_227 = 2;
  public static final int ATTR_INDEX_228 = 64;
  public static final int ATTR_INDEX_229 = 9;
  public static final int ATTR_INDEX_230 = 68;
  public static final int ATTR_INDEX_231 = 3;
  public static final int ATTR_INDEX_232 = 9;
  public static final int ATTR_INDEX_233 = 1;
  public static final int ATTR_INDEX_234 = 116;
  public static final int ATTR_INDEX_235 = 29;
  public static final int ATTR_INDEX_236 = 4;
  public static final int ATTR_INDEX_237 = 6;
  public static final int ATTR_INDEX_238 = 11;
  public static final int ATTR_INDEX_239 = 83;
  public static final int ATTR_INDEX_240 = 11;
  public static final int ATTR_INDEX_241 = 43;
  public static final int ATTR_INDEX_242 = 5;
  public static final int ATTR_INDEX_243 = 2;
  public static final int ATTR_INDEX_244 = 89;
  public static final int ATTR_INDEX_245 = 20;
  public static final int ATTR_INDEX_246 = 0;
  public static final int ATTR_INDEX_247 = 2;

  public static final int ATTR_INDEX_248 = 81;
  public static final int ATTR_INDEX_249 = 21;
  public static final int ATTR_INDEX_250 = 11;
  /**
   * 126 is the largest slot number here. It is the last slot of ATTR_IDS_15, which has 127 entries
   * and ends with 2130969521, and it is out of range for every other array.
   */
  public static final int ATTR_INDEX_251 = 126;
  public static final int ATTR_INDEX_252 = 40;
  public static final int ATTR_INDEX_253 = 5;
  public static final int ATTR_INDEX_254 = 7;
  public static final int ATTR_INDEX_255 = 3;
  public static final int ATTR_INDEX_256 = 11;
  public static final int ATTR_INDEX_257 = 1;
  public static final int ATTR_INDEX_258 = 125;
  public static final int ATTR_INDEX_259 = 39;
  public static final int ATTR_INDEX_260 = 5;
  public static final int ATTR_INDEX_261 = 7;
  public static final int ATTR_INDEX_262 = 2;
  public static final int ATTR_INDEX_263 = 85;
  public static final int ATTR_INDEX_264 = 3;
  public static final int ATTR_INDEX_265 = 0;
  /**
   * Slot 103 of ATTR_IDS_15 is 2130969425, the first ID after 2130969423 at slot 102, because that
   * array has no 2130969424.
   */
  public static final int ATTR_INDEX_266 = 103;
  public static final int ATTR_INDEX_267 = 0;
  public static final int ATTR_INDEX_268 = 5;
  public static final int ATTR_INDEX_269 = 7;
  public static final int ATTR_INDEX_270 = 2;

  /**
   * Slot 88 of ATTR_IDS_15 is 2130969240, the end of the run 2130969238 to 2130969240 at slots 86
   * to 88.
   */
  public static final int ATTR_INDEX_271 = 88;
  public static final int ATTR_INDEX_272 = 20;
  public static final int ATTR_INDEX_273 = 0;
  public static final int ATTR_INDEX_274 = 10;
  public static final int ATTR_INDEX_275 = 1;
  public static final int ATTR_INDEX_276 = 35;


  public static final int ATTR_INDEX_277 = 2;
  public static final int ATTR_INDEX_278 = 78;
  public static final int ATTR_INDEX_279 = 21;
  public static final int ATTR_INDEX_280 = 3;
  public static final int ATTR_INDEX_281 = 0;
  public static final int ATTR_INDEX_282 = 16;
  public static final int ATTR_INDEX_283 = 11;
  public static final int ATTR_INDEX_284 = 6;
  public static final int ATTR_INDEX_285 = 1;
  public static final int ATTR_INDEX_286 = 0;
  public static final int ATTR_INDEX_287 = 42;
  public static final int ATTR_INDEX_288 = 3;
  public static final int ATTR_INDEX_289 = 5;
  public static final int ATTR_INDEX_290 = 4;
  public static final int ATTR_INDEX_291 = 7;
  public static final int ATTR_INDEX_292 = 2;
  /**
   * Slot 87 of ATTR_IDS_15 is 2130969239, directly before the value that 88 reads.
   */
  public static final int ATTR_INDEX_293 = 87;
  public static final int ATTR_INDEX_294 = 14;
  public static final int ATTR_INDEX_295 = 4;
  public static final int ATTR_INDEX_296 = 16;
  public static final int ATTR_INDEX_297 = 5;
  public static final int ATTR_INDEX_298 = 12;
  public static final int ATTR_INDEX_299 = 6;
  public static final int ATTR_INDEX_300 = 1;
  public static final int ATTR_INDEX_301 = 0;
  public static final int ATTR_INDEX_302 = 44;
  public static final int ATTR_INDEX_303 = 3;
  public static final int ATTR_INDEX_304 = 5;
  public static final int ATTR_INDEX_305 = 53;
  public static final int ATTR_INDEX_306 = 1;
  public static final int ATTR_INDEX_307 = 4;
  public static final int ATTR_INDEX_308 = 7;
  public static final int ATTR_INDEX_309 = 8;
  /**
   * Slot 104 of ATTR_IDS_15 is 2130969426.
   */
  public static final int ATTR_INDEX_310 = 104;
  public static final int ATTR_INDEX_311 = 23;
  public static final int ATTR_INDEX_312 = 1;
  public static final int ATTR_INDEX_313 = 6;
  public static final int ATTR_INDEX_314 = 1;
  public static final int ATTR_INDEX_315 = 57;
  public static final int ATTR_INDEX_316 = 10;
  public static final int ATTR_INDEX_317 = 37;
  public static final int ATTR_INDEX_318 = 3;
  public static final int ATTR_INDEX_319 = 8;
  public static final int ATTR_INDEX_320 = 14;
  public static final int ATTR_INDEX_321 = 11;
  public static final int ATTR_INDEX_322 = 0;
  public static final int ATTR_INDEX_323 = 0;
  public static final int ATTR_INDEX_324 = 7;
  public static final int ATTR_INDEX_325 = 2;
  public static final int ATTR_INDEX_326 = 90;

  public static final int ATTR_INDEX_327 = 9;
  public static final int ATTR_INDEX_328 = 1;
  /**
   * Slot 112 of ATTR_IDS_15 is 2130969471, the first of four consecutive IDs.
   */
  public static final int ATTR_INDEX_329 = 112;
  public static final int ATTR_INDEX_330 = 27;
  public static final int ATTR_INDEX_331 = 6;
  public static final int ATTR_INDEX_332 = 2;
  public static final int ATTR_INDEX_333 = 65;
  public static final int ATTR_INDEX_334 = 21;
  public static final int ATTR_INDEX_335 = 13;
  public static final int ATTR_INDEX_336 = 3;
  public static final int ATTR_INDEX_337 = 0;
  public static final int ATTR_INDEX_338 = 0;
  public static final int ATTR_INDEX_339 = 16;
  /**
   * Slot 102 of ATTR_IDS_15 is 2130969423, after a gap from 2130969378 at slot 101.
   */
  public static final int ATTR_INDEX_340 = 102;
  public static final int ATTR_INDEX_341 = 5;
  public static final int ATTR_INDEX_342 = 11;
  public static final int ATTR_INDEX_343 = 1;
  public static final int ATTR_INDEX_344 = 124;
  public static final int ATTR_INDEX_345 = 38;
  public static final int ATTR_INDEX_346 = 0;
  public static final int ATTR_INDEX_347 = 3;
  public static final int ATTR_INDEX_348 = 5;
  public static final int ATTR_INDEX_349 = 52;
  public static final int ATTR_INDEX_350 = 1;
  public static final int ATTR_INDEX_351 = 18;
  public static final int ATTR_INDEX_352 = 7;
  public static final int ATTR_INDEX_353 = 2;
  public static final int ATTR_INDEX_354 = 84;
  public static final int ATTR_INDEX_355 = 8;
  public static final int ATTR_INDEX_356 = 22;

  /**
   * Slot 55 of ATTR_IDS_15 is 2130968770.
   */
  public static final int ATTR_INDEX_357 = 55;
  public static final int ATTR_INDEX_358 = 26;
  public static final int ATTR_INDEX_359 = 63;
  public static final int ATTR_INDEX_360 = 0;
  public static final int ATTR_INDEX_361 = 14;
  public static final int ATTR_INDEX_362 = 8;
  public static final int ATTR_INDEX_363 = 23;
  public static final int ATTR_INDEX_364 = 2;
  public static final int ATTR_INDEX_365 = 1;
  public static final int ATTR_INDEX_366 = 21;
  public static final int ATTR_INDEX_367 = 14;
  public static final int ATTR_INDEX_368 = 4;
  public static final int ATTR_INDEX_369 = 0;
  public static final int ATTR_INDEX_370 = 12;
  public static final int ATTR_INDEX_371 = 1;
  public static final int ATTR_INDEX_372 = 45;
  public static final int ATTR_INDEX_373 = 0;
  /**
   * Slot 91 of ATTR_IDS_15 is 2130969283, between 2130969262 at slot 90 and 2130969285 at slot 92.
   */
  public static final int ATTR_INDEX_374 = 91;
  public static final int ATTR_INDEX_375 = 12;
  public static final int ATTR_INDEX_376 = 3;
  public static final int ATTR_INDEX_377 = 14;
  public static final int ATTR_INDEX_378 = 92;
  public static final int ATTR_INDEX_379 = 8;
  public static final int ATTR_INDEX_380 = 1;
  public static final int ATTR_INDEX_381 = 107;
  public static final int ATTR_INDEX_382 = 24;
  public static final int ATTR_INDEX_383 = 2;
  public static final int ATTR_INDEX_384 = 4;
  public static final int ATTR_INDEX_385 = 1;
  public static final int ATTR_INDEX_386 = 6;

  public static final int ATTR_INDEX_387 = 1;
  /**
   * Slot 59 of ATTR_IDS_15 is 2130968786.
   */
  public static final int ATTR_INDEX_388 = 59;
  public static final int ATTR_INDEX_389 = 12;
  public static final int ATTR_INDEX_390 = 3;
  public static final int ATTR_INDEX_391 = 0;
  public static final int ATTR_INDEX_392 = 14;
  public static final int ATTR_INDEX_393 = 8;
  public static final int ATTR_INDEX_394 = 22;
  public static final int ATTR_INDEX_395 = 2;
  public static final int ATTR_INDEX_396 = 20;
  public static final int ATTR_INDEX_397 = 13;
  public static final int ATTR_INDEX_398 = 3;
  public static final int ATTR_INDEX_399 = 0;
  /**
   * Slot 98 of ATTR_IDS_15 is 2130969310, the second of the pair at slots 97 and 98.
   */
  public static final int ATTR_INDEX_400 = 98;
  public static final int ATTR_INDEX_401 = 10;
  public static final int ATTR_INDEX_402 = 5;
  public static final int ATTR_INDEX_403 = 1;
  public static final int ATTR_INDEX_404 = 119;
  public static final int ATTR_INDEX_405 = 32;
  public static final int ATTR_INDEX_406 = 0;
  public static final int ATTR_INDEX_407 = 4;
  public static final int ATTR_INDEX_408 = 1;
  public static final int ATTR_INDEX_409 = 17;
  public static final int ATTR_INDEX_410 = 4;
  public static final int ATTR_INDEX_411 = 7;
  public static final int ATTR_INDEX_412 = 2;
  public static final int ATTR_INDEX_413 = 75;
  public static final int ATTR_INDEX_414 = 19;
  public static final int ATTR_INDEX_415 = 12;
  public static final int ATTR_INDEX_416 = 3;
  public static final int ATTR_INDEX_417 = 0;
  public static final int ATTR_INDEX_418 = 0;
  public static final int ATTR_INDEX_419 = 15;
  /**
   * Slot 95 of ATTR_IDS_15 is 2130969304.
   */
  public static final int ATTR_INDEX_420 = 95;
  public static final int ATTR_INDEX_421 = 5;
  public static final int ATTR_INDEX_422 = 9;
  public static final int ATTR_INDEX_423 = 5;
  public static final int ATTR_INDEX_424 = 113;
  public static final int ATTR_INDEX_425 = 27;
  public static final int ATTR_INDEX_426 = 2;
  public static final int ATTR_INDEX_427 = 48;
  public static final int ATTR_INDEX_428 = 17;
  public static final int ATTR_INDEX_429 = 4;
  public static final int ATTR_INDEX_430 = 6;
  public static final int ATTR_INDEX_431 = 2;
  public static final int ATTR_INDEX_432 = 66;
  public static final int ATTR_INDEX_433 = 20;
  public static final int ATTR_INDEX_434 = 13;
  public static final int ATTR_INDEX_435 = 3;
  public static final int ATTR_INDEX_436 = 0;
  public static final int ATTR_INDEX_437 = 0;
  public static final int ATTR_INDEX_438 = 15;
  /**
   * Slot 100 of ATTR_IDS_15 is 2130969340.
   */
  public static final int ATTR_INDEX_439 = 100;
  public static final int ATTR_INDEX_440 = 5;
  public static final int ATTR_INDEX_441 = 10;
  public static final int ATTR_INDEX_442 = 6;
  public static final int ATTR_INDEX_443 = 121;
  public static final int ATTR_INDEX_444 = 34;
  public static final int ATTR_INDEX_445 = 3;
  public static final int ATTR_INDEX_446 = 4;
  public static final int ATTR_INDEX_447 = 51;
  public static final int ATTR_INDEX_448 = 1;
  public static final int ATTR_INDEX_449 = 18;
  public static final int ATTR_INDEX_450 = 4;
  public static final int ATTR_INDEX_451 = 7;
  public static final int ATTR_INDEX_452 = 2;
  /**
   * Slot 77 of ATTR_IDS_15 is 2130969136. It starts the run up to 2130969144 after a jump from
   * 2130969133 at slot 76, so 76 and 77 are adjacent slots but not adjacent IDs.
   */
  public static final int ATTR_INDEX_453 = 77;
  /**
   * Has 29 entries, slots 0 to 28. Slots 3 to 8 hold the run 2130968796 to 2130968801, which also
   * sits at slots 5 to 10 of ATTR_IDS_42, so one ID can have a different position in each array.
   */
  public static final int[] ATTR_IDS_1 = new int[] {2130968647, 2130968654, 2130968655, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968837, 2130968861, 2130968862, 2130968888, 2130968992, 2130968998, 2130969004, 2130969005, 2130969008, 2130969021, 2130969036, 2130969145, 2130969214, 2130969261, 2130969278, 2130969279, 2130969363, 2130969366, 2130969459, 2130969469};
  /**
   * A single-entry array accepts only slot 0. Its value, 16842931, is also slot 0 of ATTR_IDS_20
   * and ATTR_IDS_27.
   */
  public static final int[] ATTR_IDS_2 = new int[] {16842931};
  public static final int[] ATTR_IDS_3 = new int[] {16843071};
  /**
   * Has no entries, so any slot including 0 throws ArrayIndexOutOfBoundsException, and a loop over
   * its length runs zero times.
   */
  public static final int[] ATTR_IDS_4 = new int[0];
  /**
   * Shares 2130968647 and 2130968654 at slots 0 and 1 with ATTR_IDS_1. From slot 2 the two
   * diverge: slot 2 is 2130968759 here but 2130968655 there.
   */
  public static final int[] ATTR_IDS_5 = new int[] {2130968647, 2130968654, 2130968759, 2130968992, 2130969366, 2130969469};
  public static final int[] ATTR_IDS_6 = new int[] {2130968912, 2130969022};
  /**
   * Has eight entries. Because of the ascending order, 16842994 is at slot 0 ahead of the seven
   * larger IDs.
   */
  public static final int[] ATTR_IDS_7 = new int[] {16842994, 2130968701, 2130968702, 2130969134, 2130969135, 2130969211, 2130969325, 2130969327};
  /**
   * Holds the same six values in the same order as ATTR_IDS_38, but in a separate array object.
   * The two compare unequal with == while Arrays.equals reports them equal.
   */
  public static final int[] ATTR_IDS_8 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * 16843161 at slot 1 here is also the sole entry of ATTR_IDS_39 and slot 0 of ATTR_IDS_10.
   */
  public static final int[] ATTR_IDS_9 = new int[] {16842960, 16843161};
  public static final int[] ATTR_IDS_10 = new int[] {16843161, 16843849, 16843850, 16843851};
  public static final int[] ATTR_IDS_11 = new int[] {16843033, 2130969342, 2130969457, 2130969458};
  public static final int[] ATTR_IDS_12 = new int[] {16843074, 2130969454, 2130969455, 2130969456};
  public static final int[] ATTR_IDS_13 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  /**
   * Has 22 entries, so slot 21 is its last and reads 2130969440. Its last four values also end
   * ATTR_IDS_41, at slots 12 to 15 there.
   */
  public static final int[] ATTR_IDS_14 = new int[] {16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968870, 2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968878, 2130968891, 2130968935, 2130968964, 2130968973, 2130969059, 2130969128, 2130969412, 2130969440};
  /**
   * Has 127 entries, slots 0 to 126, which makes it the only array that can take slot numbers of
   * 30 or more. The two values below 2130968576 sit at slots 0 and 1, and the larger values start
   * at slot 2 with 2130968576.
   */
  public static final int[] ATTR_IDS_15 = new int[] {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968633, 2130968677, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705, 2130968721, 2130968728, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968778, 2130968779, 2130968786, 2130968809, 2130968852, 2130968857, 2130968858, 2130968863, 2130968865, 2130968880, 2130968881, 2130968884, 2130968885, 2130968887, 2130969004, 2130969020, 2130969130, 2130969131, 2130969132, 2130969133, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969238, 2130969239, 2130969240, 2130969260, 2130969262, 2130969283, 2130969285, 2130969286, 2130969287, 2130969304, 2130969307, 2130969309, 2130969310, 2130969339, 2130969340, 2130969378, 2130969423, 2130969425, 2130969426, 2130969427, 2130969429, 2130969430, 2130969431, 2130969432, 2130969435, 2130969436, 2130969471, 2130969472, 2130969473, 2130969474, 2130969502, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521};
  public static final int[] ATTR_IDS_16 = new int[] {2130968621};
  public static final int[] ATTR_IDS_17 = new int[] {16843173, 16843551, 16844359, 2130968622, 2130969055};
  public static final int[] ATTR_IDS_18 = new int[] {16843015, 2130968699, 2130968706, 2130968707};
  public static final int[] ATTR_IDS_19 = new int[] {2130969054, 2130969356};
  /**
   * Has seven entries. 16842931 at slot 0 matches ATTR_IDS_2 and ATTR_IDS_27.
   */
  public static final int[] ATTR_IDS_20 = new int[] {16842931, 2130969064, 2130969065, 2130969066, 2130969111, 2130969120, 2130969121};
  public static final int[] ATTR_IDS_21 = new int[] {2130968630, 2130968631, 2130968661, 2130968764, 2130968874, 2130968986, 2130969338, 2130969444};
  /**
   * Holds seven consecutive IDs, so slot i reads 2130968965 plus i; for example, slot 4 reads
   * 2130968969.
   */
  public static final int[] ATTR_IDS_22 = new int[] {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
  public static final int[] ATTR_IDS_23 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130968963, 2130968972, 2130968973, 2130968974, 2130969495};
  public static final int[] ATTR_IDS_24 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int[] ATTR_IDS_25 = new int[] {16843173, 16844052};
  public static final int[] ATTR_IDS_26 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968862, 2130968864, 2130969177, 2130969320};
  public static final int[] ATTR_IDS_27 = new int[] {16842931, 16842996, 16842997, 16843137};
  public static final int[] ATTR_IDS_28 = new int[] {16843436, 16843437};
  /**
   * Holds thirteen consecutive IDs, so slot i reads 2130969198 plus i, up to slot 12 at
   * 2130969210.
   */
  public static final int[] ATTR_IDS_29 = new int[] {2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210};
  /**
   * Shares five values with ATTR_IDS_31 at shifted positions: 16843156 is slot 2 here but slot 4
   * there.
   */
  public static final int[] ATTR_IDS_30 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  /**
   * Has 23 entries. Its smallest value, 16842754, is at slot 0, which pushes the values it shares
   * with ATTR_IDS_30 to later slots.
   */
  public static final int[] ATTR_IDS_31 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968623, 2130968795, 2130969015, 2130969016, 2130969220, 2130969319, 2130969476};
  public static final int[] ATTR_IDS_32 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969276, 2130969361};
  public static final int[] ATTR_IDS_33 = new int[] {16843126, 16843465, 2130969229};
  public static final int[] ATTR_IDS_34 = new int[] {2130969350};
  public static final int[] ATTR_IDS_35 = new int[] {2130969231, 2130969237};
  public static final int[] ATTR_IDS_36 = new int[] {16842970, 16843039, 16843296, 16843364, 2130968752, 2130968787, 2130968845, 2130968988, 2130969017, 2130969060, 2130969280, 2130969281, 2130969302, 2130969303, 2130969362, 2130969370, 2130969504};
  /**
   * 2130969261 is slot 4 here, slot 22 in ATTR_IDS_1 and slot 17 in ATTR_IDS_42.
   */
  public static final int[] ATTR_IDS_37 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969261};
  /**
   * Same contents as ATTR_IDS_8. Writing to an element of one array leaves the other unchanged.
   */
  public static final int[] ATTR_IDS_38 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
  /**
   * A single entry, so only slot 0 is valid.
   */
  public static final int[] ATTR_IDS_39 = new int[] {16843161};
  /**
   * Has 14 entries, slots 0 to 13. The three values below 2130968576 come first.
   */
  public static final int[] ATTR_IDS_40 = new int[] {16843044, 16843045, 16843074, 2130969324, 2130969341, 2130969374, 2130969375, 2130969379, 2130969448, 2130969449, 2130969450, 2130969480, 2130969485, 2130969486};
  /**
   * Has 16 entries. Slots 12 to 15 repeat the last four IDs of ATTR_IDS_14, which are at slots 18
   * to 21 there.
   */
  public static final int[] ATTR_IDS_41 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968964, 2130968973, 2130969412, 2130969440};
  /**
   * Has 30 entries, the second-longest array, so slot 29 is its last and reads 2130969468.
   */
  public static final int[] ATTR_IDS_42 = new int[] {16842927, 16843072, 2130968700, 2130968760, 2130968761, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130969145, 2130969146, 2130969170, 2130969178, 2130969212, 2130969213, 2130969261, 2130969363, 2130969364, 2130969365, 2130969459, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468};
  /**
   * Has five entries. 16842752 is the smallest value of any array here, so it is at slot 0.
   */
  public static final int[] ATTR_IDS_43 = new int[] {16842752, 16842970, 2130969233, 2130969236, 2130969442};
  public static final int[] ATTR_IDS_44 = new int[] {16842964, 2130968656, 2130968657};
  /**
   * 16842960 is slot 0 here, slot 0 in ATTR_IDS_9, slot 1 in ATTR_IDS_30 and slot 2 in
   * ATTR_IDS_31.
   */
  public static final int[] ATTR_IDS_45 = new int[] {16842960, 16842994, 16842995};
}
