/*
 * Holds two groups of int data for id lookups: 1614 index constants, ATTR_INDEX_1 to
 * ATTR_INDEX_1614, with values from 0 to 126, and 152 id arrays, STYLEABLE_1 to STYLEABLE_152. An
 * index constant picks one slot of an id array, so an index n works only with an array of more
 * than n entries. The longest array, STYLEABLE_19, has 127 entries, which is exactly enough for
 * the largest index, 126. The class has no methods, and nothing in it ties a given index to a
 * given array, so callers must make that pairing. Every member is static and final, and the index
 * constants are constant variables, so their values are compiled into each class that reads them;
 * changing one here takes effect only after those classes are rebuilt.
 */
package util;

// Styleable attribute indices and the attribute id arrays they index into.
public final class ResourceIds {
    /**
     * Value 93 needs an array of at least 94 entries. Among the arrays below, only STYLEABLE_19
     * (127 entries), STYLEABLE_37 (110) and STYLEABLE_40 (112) are that long. Using it with
     * STYLEABLE_38, whose 91 entries end at slot 90, or with any shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_1 = 93;
    public static final int ATTR_INDEX_2 = 12;
    public static final int ATTR_INDEX_3 = 2;
    /**
     * Value 41 is one past the end of STYLEABLE_30, whose 41 entries fill slots 0 to 40. Only
     * STYLEABLE_19, _37, _38, _40, _69 and _139 have a slot 41.
     */
    public static final int ATTR_INDEX_4 = 41;
    /**
     * Value 0 names the first slot, which every non-empty array below has. The five empty arrays,
     * STYLEABLE_4, _14, _63, _64 and _65, have no slot 0, so reading any of them through this
     * index throws.
     */
    public static final int ATTR_INDEX_5 = 0;
    /**
     * Value 58 fits the six arrays with 62 or more entries (STYLEABLE_19, _37, _38, _40, _69 and
     * _139) and no other array declared here.
     */
    public static final int ATTR_INDEX_6 = 58;
    public static final int ATTR_INDEX_7 = 6;
    public static final int ATTR_INDEX_8 = 8;
    /**
     * Value 79 is past the 68 entries of STYLEABLE_69 but inside the 91 of STYLEABLE_38, so it
     * works only with STYLEABLE_19, _37, _38 and _40.
     */
    public static final int ATTR_INDEX_9 = 79;
    /**
     * Same value as ATTR_INDEX_5. Many constants here repeat a value, so a number read back at run
     * time cannot be traced to a single constant name. For the same reason, a switch using several
     * of these constants as case labels would not compile, because Java requires distinct labels.
     */
    public static final int ATTR_INDEX_10 = 0;
    /**
     * Value 28 is the last slot of STYLEABLE_1, which has 29 entries. Index 29 would need an array
     * of 30 or more entries.
     */
    public static final int ATTR_INDEX_11 = 28;
    public static final int ATTR_INDEX_12 = 15;
    public static final int ATTR_INDEX_13 = 50;
    /**
     * Value 109 is the last slot of STYLEABLE_37 (110 entries). It also fits STYLEABLE_40 and
     * STYLEABLE_19, but STYLEABLE_38 stops at slot 90.
     */
    public static final int ATTR_INDEX_14 = 109;
    /**
     * Value 67 is the final slot of STYLEABLE_69, whose 68 entries end with 2130969182.
     * STYLEABLE_139, with 62 entries, is already too short for it.
     */
    public static final int ATTR_INDEX_15 = 67;
    public static final int ATTR_INDEX_16 = 8;
    public static final int ATTR_INDEX_17 = 4;
    public static final int ATTR_INDEX_18 = 1;
    public static final int ATTR_INDEX_19 = 87;
    public static final int ATTR_INDEX_20 = 13;
    public static final int ATTR_INDEX_21 = 19;
    public static final int ATTR_INDEX_22 = 10;
    public static final int ATTR_INDEX_23 = 0;
    public static final int ATTR_INDEX_24 = 2;
    public static final int ATTR_INDEX_25 = 38;
    public static final int ATTR_INDEX_26 = 0;
    public static final int ATTR_INDEX_27 = 1;
    public static final int ATTR_INDEX_28 = 54;
    public static final int ATTR_INDEX_29 = 4;
    public static final int ATTR_INDEX_30 = 6;
    public static final int ATTR_INDEX_31 = 3;
    public static final int ATTR_INDEX_32 = 17;
    public static final int ATTR_INDEX_33 = 23;
    /**
     * Value 21 is the last slot of STYLEABLE_18 (22 entries), where it reads 2130969440. Arrays of
     * 21 or fewer entries have no such slot.
     */
    public static final int ATTR_INDEX_34 = 21;
    /**
     * Value 74 is beyond slot 67, the last slot of STYLEABLE_69. That leaves STYLEABLE_19, _37,
     * _38 and _40 as the only arrays long enough for it.
     */
    public static final int ATTR_INDEX_35 = 74;
    public static final int ATTR_INDEX_36 = 1;
    public static final int ATTR_INDEX_37 = 0;
    public static final int ATTR_INDEX_38 = 15;
    public static final int ATTR_INDEX_39 = 46;
    /**
     * Value 102 exceeds the 91 entries of STYLEABLE_38, so only STYLEABLE_19, _37 and _40 reach
     * it. The same index gives different ids in different arrays: STYLEABLE_37[102] is 2130969119,
     * while STYLEABLE_40[102] is 2130969116, because STYLEABLE_40 holds three extra ids earlier
     * on.
     */
    public static final int ATTR_INDEX_40 = 102;
    public static final int ATTR_INDEX_41 = 34;
    public static final int ATTR_INDEX_42 = 2;
    /**
     * Value 62 is one past slot 61, the last slot of STYLEABLE_139. Of the arrays here it fits
     * STYLEABLE_19, _37, _38, _40 and _69.
     */
    public static final int ATTR_INDEX_43 = 62;
    public static final int ATTR_INDEX_44 = 7;
    public static final int ATTR_INDEX_45 = 9;
    public static final int ATTR_INDEX_46 = 6;
    public static final int ATTR_INDEX_47 = 0;
    public static final int ATTR_INDEX_48 = 2;
    public static final int ATTR_INDEX_49 = 39;
    public static final int ATTR_INDEX_50 = 0;
    public static final int ATTR_INDEX_51 = 56;
    public static final int ATTR_INDEX_52 = 6;
    public static final int ATTR_INDEX_53 = 8;
    public static final int ATTR_INDEX_54 = 31;
    public static final int ATTR_INDEX_55 = 76;
    public static final int ATTR_INDEX_56 = 0;
    public static final int ATTR_INDEX_57 = 15;
    public static final int ATTR_INDEX_58 = 48;
    public static final int ATTR_INDEX_59 = 105;
    public static final int ATTR_INDEX_60 = 64;
    public static final int ATTR_INDEX_61 = 7;
    public static final int ATTR_INDEX_62 = 4;
    public static final int ATTR_INDEX_63 = 86;
    public static final int ATTR_INDEX_64 = 10;
    public static final int ATTR_INDEX_65 = 0;
    public static final int ATTR_INDEX_66 = 2;
    public static final int ATTR_INDEX_67 = 37;
    public static final int ATTR_INDEX_68 = 0;
    public static final int ATTR_INDEX_69 = 54;
    public static final int ATTR_INDEX_70 = 10;
    public static final int ATTR_INDEX_71 = 8;
    public static final int ATTR_INDEX_72 = 3;
    public static final int ATTR_INDEX_73 = 73;
    public static final int ATTR_INDEX_74 = 1;
    public static final int ATTR_INDEX_75 = 0;
    public static final int ATTR_INDEX_76 = 14;
    public static final int ATTR_INDEX_77 = 45;
    public static final int ATTR_INDEX_78 = 101;
    public static final int ATTR_INDEX_79 = 1;
    /**
     * Value 61 is exactly the last slot of STYLEABLE_139 (62 entries), where it reads 2130969369.
     */
    public static final int ATTR_INDEX_80 = 61;
    public static final int ATTR_INDEX_81 = 4;
    public static final int ATTR_INDEX_82 = 9;
    public static final int ATTR_INDEX_83 = 3;
    /**
     * Value 90 is the last slot of STYLEABLE_38, which holds 2130969122 there.
     */
    public static final int ATTR_INDEX_84 = 90;
    public static final int ATTR_INDEX_85 = 5;
    public static final int ATTR_INDEX_86 = 19;
    public static final int ATTR_INDEX_87 = 6;
    public static final int ATTR_INDEX_88 = 12;
    public static final int ATTR_INDEX_89 = 0;
    /**
     * Value 40 is the last slot of STYLEABLE_30 (41 entries), which holds 2130969441.
     */
    public static final int ATTR_INDEX_90 = 40;
    public static final int ATTR_INDEX_91 = 0;
    public static final int ATTR_INDEX_92 = 11;
    public static final int ATTR_INDEX_93 = 8;
    public static final int ATTR_INDEX_94 = 5;
    public static final int ATTR_INDEX_95 = 9;
    public static final int ATTR_INDEX_96 = 21;
    public static final int ATTR_INDEX_97 = 31;
    public static final int ATTR_INDEX_98 = 77;
    public static final int ATTR_INDEX_99 = 0;
    public static final int ATTR_INDEX_100 = 28;
    public static final int ATTR_INDEX_101 = 48;
    public static final int ATTR_INDEX_102 = 106;
    public static final int ATTR_INDEX_103 = 1;
    public static final int ATTR_INDEX_104 = 65;
    public static final int ATTR_INDEX_105 = 4;
    public static final int ATTR_INDEX_106 = 3;
    public static final int ATTR_INDEX_107 = 84;
    public static final int ATTR_INDEX_108 = 13;
    public static final int ATTR_INDEX_109 = 18;
    public static final int ATTR_INDEX_110 = 6;
    public static final int ATTR_INDEX_111 = 10;
    public static final int ATTR_INDEX_112 = 0;
    public static final int ATTR_INDEX_113 = 2;
    /**
     * Value 36 is one past slot 35, the last slot of STYLEABLE_104. In STYLEABLE_30 it selects
     * 2130969312, the same id found at slot 0 of STYLEABLE_86 and STYLEABLE_119. An index is
     * therefore meaningful only against the layout of one particular array.
     */
    public static final int ATTR_INDEX_114 = 36;
    public static final int ATTR_INDEX_115 = 0;
    public static final int ATTR_INDEX_116 = 4;
    public static final int ATTR_INDEX_117 = 3;
    public static final int ATTR_INDEX_118 = 5;
    public static final int ATTR_INDEX_119 = 23;
    public static final int ATTR_INDEX_120 = 20;
    /**
     * Value 29 is the last slot of STYLEABLE_141 (30 entries) and one past the end of STYLEABLE_1
     * (29 entries).
     */
    public static final int ATTR_INDEX_121 = 29;
    public static final int ATTR_INDEX_122 = 71;
    public static final int ATTR_INDEX_123 = 1;
    /**
     * Value 125 needs at least 126 entries, and STYLEABLE_19, with 127, is the only array here
     * that long. There it is the second-to-last slot, which holds 2130969520.
     */
    public static final int ATTR_INDEX_124 = 125;
    public static final int ATTR_INDEX_125 = 14;
    public static final int ATTR_INDEX_126 = 44;
    public static final int ATTR_INDEX_127 = 99;
    public static final int ATTR_INDEX_128 = 2;
    public static final int ATTR_INDEX_129 = 60;
    public static final int ATTR_INDEX_130 = 9;
    public static final int ATTR_INDEX_131 = 1;
    public static final int ATTR_INDEX_132 = 88;
    public static final int ATTR_INDEX_133 = 13;
    public static final int ATTR_INDEX_134 = 19;
    public static final int ATTR_INDEX_135 = 6;
    public static final int ATTR_INDEX_136 = 10;
    public static final int ATTR_INDEX_137 = 0;
    public static final int ATTR_INDEX_138 = 2;
    public static final int ATTR_INDEX_139 = 39;
    public static final int ATTR_INDEX_140 = 0;
    public static final int ATTR_INDEX_141 = 1;
    public static final int ATTR_INDEX_142 = 55;
    public static final int ATTR_INDEX_143 = 4;
    public static final int ATTR_INDEX_144 = 11;
    public static final int ATTR_INDEX_145 = 6;
    public static final int ATTR_INDEX_146 = 8;
    public static final int ATTR_INDEX_147 = 3;
    public static final int ATTR_INDEX_148 = 17;
    /**
     * Value 24 is the final slot of STYLEABLE_136 (25 entries). It reads 2130969407 there rather
     * than 2130969406, because that array skips 2130969404.
     */
    public static final int ATTR_INDEX_149 = 24;
    public static final int ATTR_INDEX_150 = 21;
    public static final int ATTR_INDEX_151 = 30;
    public static final int ATTR_INDEX_152 = 75;
    public static final int ATTR_INDEX_153 = 1;
    public static final int ATTR_INDEX_154 = 0;
    public static final int ATTR_INDEX_155 = 15;
    public static final int ATTR_INDEX_156 = 47;
    public static final int ATTR_INDEX_157 = 104;
    public static final int ATTR_INDEX_158 = 34;
    public static final int ATTR_INDEX_159 = 2;
    public static final int ATTR_INDEX_160 = 1;
    public static final int ATTR_INDEX_161 = 63;
    public static final int ATTR_INDEX_162 = 7;
    public static final int ATTR_INDEX_163 = 4;
    public static final int ATTR_INDEX_164 = 9;
    public static final int ATTR_INDEX_165 = 1;
    public static final int ATTR_INDEX_166 = 93;
    public static final int ATTR_INDEX_167 = 5;
    public static final int ATTR_INDEX_168 = 20;
    public static final int ATTR_INDEX_169 = 4;
    public static final int ATTR_INDEX_170 = 10;
    public static final int ATTR_INDEX_171 = 0;
    public static final int ATTR_INDEX_172 = 41;
    public static final int ATTR_INDEX_173 = 0;
    public static final int ATTR_INDEX_174 = 58;
    public static final int ATTR_INDEX_175 = 4;
    public static final int ATTR_INDEX_176 = 11;
    public static final int ATTR_INDEX_177 = 6;
    public static final int ATTR_INDEX_178 = 8;
    public static final int ATTR_INDEX_179 = 18;
    public static final int ATTR_INDEX_180 = 16;
    /**
     * Value 22 is the last slot of STYLEABLE_32 and of STYLEABLE_90, each 23 entries long. It
     * falls one past the end of STYLEABLE_18 (22 entries).
     */
    public static final int ATTR_INDEX_181 = 22;
    public static final int ATTR_INDEX_182 = 80;
    public static final int ATTR_INDEX_183 = 11;
    public static final int ATTR_INDEX_184 = 1;
    public static final int ATTR_INDEX_185 = 0;
    public static final int ATTR_INDEX_186 = 50;
    /**
     * Value 110 is one past slot 109, the end of STYLEABLE_37. Only STYLEABLE_40 (112 entries) and
     * STYLEABLE_19 are long enough for it.
     */
    public static final int ATTR_INDEX_187 = 110;
    public static final int ATTR_INDEX_188 = 2;
    public static final int ATTR_INDEX_189 = 1;
    public static final int ATTR_INDEX_190 = 67;
    public static final int ATTR_INDEX_191 = 8;
    public static final int ATTR_INDEX_192 = 4;
    public static final int ATTR_INDEX_193 = 3;
    public static final int ATTR_INDEX_194 = 89;
    public static final int ATTR_INDEX_195 = 5;
    public static final int ATTR_INDEX_196 = 13;
    public static final int ATTR_INDEX_197 = 19;
    public static final int ATTR_INDEX_198 = 6;
    public static final int ATTR_INDEX_199 = 0;
    public static final int ATTR_INDEX_200 = 2;
    public static final int ATTR_INDEX_201 = 39;
    public static final int ATTR_INDEX_202 = 0;
    public static final int ATTR_INDEX_203 = 1;
    public static final int ATTR_INDEX_204 = 56;
    public static final int ATTR_INDEX_205 = 11;
    public static final int ATTR_INDEX_206 = 8;
    public static final int ATTR_INDEX_207 = 3;
    public static final int ATTR_INDEX_208 = 5;
    public static final int ATTR_INDEX_209 = 16;
    public static final int ATTR_INDEX_210 = 24;
    public static final int ATTR_INDEX_211 = 21;
    public static final int ATTR_INDEX_212 = 31;
    public static final int ATTR_INDEX_213 = 76;
    public static final int ATTR_INDEX_214 = 0;
    public static final int ATTR_INDEX_215 = 15;
    public static final int ATTR_INDEX_216 = 47;
    public static final int ATTR_INDEX_217 = 104;
    public static final int ATTR_INDEX_218 = 34;
    public static final int ATTR_INDEX_219 = 1;
    public static final int ATTR_INDEX_220 = 64;
    public static final int ATTR_INDEX_221 = 4;
    public static final int ATTR_INDEX_222 = 9;
    public static final int ATTR_INDEX_223 = 3;
    public static final int ATTR_INDEX_224 = 1;
    public static final int ATTR_INDEX_225 = 95;
    public static final int ATTR_INDEX_226 = 5;
    public static final int ATTR_INDEX_227 = 14;
    public static final int ATTR_INDEX_228 = 5;
    public static final int ATTR_INDEX_229 = 7;
    public static final int ATTR_INDEX_230 = 3;
    public static final int ATTR_INDEX_231 = 10;
    public static final int ATTR_INDEX_232 = 0;
    public static final int ATTR_INDEX_233 = 2;
    public static final int ATTR_INDEX_234 = 42;
    public static final int ATTR_INDEX_235 = 2;
    public static final int ATTR_INDEX_236 = 0;
    public static final int ATTR_INDEX_237 = 1;
    public static final int ATTR_INDEX_238 = 58;
    public static final int ATTR_INDEX_239 = 5;
    public static final int ATTR_INDEX_240 = 11;
    public static final int ATTR_INDEX_241 = 6;
    public static final int ATTR_INDEX_242 = 8;
    public static final int ATTR_INDEX_243 = 3;
    public static final int ATTR_INDEX_244 = 5;
    public static final int ATTR_INDEX_245 = 18;
    public static final int ATTR_INDEX_246 = 17;
    public static final int ATTR_INDEX_247 = 25;
    public static final int ATTR_INDEX_248 = 10;
    public static final int ATTR_INDEX_249 = 33;
    public static final int ATTR_INDEX_250 = 1;
    public static final int ATTR_INDEX_251 = 81;
    public static final int ATTR_INDEX_252 = 2;
    public static final int ATTR_INDEX_253 = 0;
    public static final int ATTR_INDEX_254 = 16;
    public static final int ATTR_INDEX_255 = 51;
    public static final int ATTR_INDEX_256 = 1;
    /**
     * Value 113 is above 111, the last slot of STYLEABLE_40, so STYLEABLE_19 is the only array
     * here with a slot 113; it holds 2130969472 there.
     */
    public static final int ATTR_INDEX_257 = 113;
    /**
     * Value 35 is the last slot of STYLEABLE_104 (36 entries), where it reads 2130969511.
     */
    public static final int ATTR_INDEX_258 = 35;
    public static final int ATTR_INDEX_259 = 2;
    public static final int ATTR_INDEX_260 = 1;
    /**
     * Value 68 is one past slot 67, the final slot of STYLEABLE_69. It fits only STYLEABLE_19,
     * _37, _38 and _40.
     */
    public static final int ATTR_INDEX_261 = 68;
    public static final int ATTR_INDEX_262 = 8;
    public static final int ATTR_INDEX_263 = 4;
    public static final int ATTR_INDEX_264 = 9;
    public static final int ATTR_INDEX_265 = 5;
    public static final int ATTR_INDEX_266 = 2;
    public static final int ATTR_INDEX_267 = 7;
    public static final int ATTR_INDEX_268 = 1;
    public static final int ATTR_INDEX_269 = 89;
    public static final int ATTR_INDEX_270 = 13;
    public static final int ATTR_INDEX_271 = 5;
    public static final int ATTR_INDEX_272 = 19;
    public static final int ATTR_INDEX_273 = 6;
    public static final int ATTR_INDEX_274 = 3;
    public static final int ATTR_INDEX_275 = 10;
    public static final int ATTR_INDEX_276 = 2;
    public static final int ATTR_INDEX_277 = 0;
    public static final int ATTR_INDEX_278 = 2;
    public static final int ATTR_INDEX_279 = 39;
    public static final int ATTR_INDEX_280 = 2;
    public static final int ATTR_INDEX_281 = 0;
    public static final int ATTR_INDEX_282 = 1;
    public static final int ATTR_INDEX_283 = 56;
    public static final int ATTR_INDEX_284 = 4;
    public static final int ATTR_INDEX_285 = 6;
    public static final int ATTR_INDEX_286 = 3;
    public static final int ATTR_INDEX_287 = 14;
    public static final int ATTR_INDEX_288 = 26;
    public static final int ATTR_INDEX_289 = 12;
    public static final int ATTR_INDEX_290 = 17;
    public static final int ATTR_INDEX_291 = 24;
    public static final int ATTR_INDEX_292 = 9;
    public static final int ATTR_INDEX_293 = 21;
    public static final int ATTR_INDEX_294 = 31;
    public static final int ATTR_INDEX_295 = 1;
    public static final int ATTR_INDEX_296 = 77;
    public static final int ATTR_INDEX_297 = 1;
    public static final int ATTR_INDEX_298 = 0;
    public static final int ATTR_INDEX_299 = 4;
    public static final int ATTR_INDEX_300 = 15;
    public static final int ATTR_INDEX_301 = 1;
    public static final int ATTR_INDEX_302 = 48;
    public static final int ATTR_INDEX_303 = 1;
    public static final int ATTR_INDEX_304 = 106;
    public static final int ATTR_INDEX_305 = 34;
    public static final int ATTR_INDEX_306 = 2;
    public static final int ATTR_INDEX_307 = 64;
    public static final int ATTR_INDEX_308 = 7;
    public static final int ATTR_INDEX_309 = 9;
    public static final int ATTR_INDEX_310 = 86;
    public static final int ATTR_INDEX_311 = 13;
    public static final int ATTR_INDEX_312 = 19;
    public static final int ATTR_INDEX_313 = 6;
    public static final int ATTR_INDEX_314 = 0;
    public static final int ATTR_INDEX_315 = 2;
    public static final int ATTR_INDEX_316 = 37;
    public static final int ATTR_INDEX_317 = 0;
    public static final int ATTR_INDEX_318 = 54;
    public static final int ATTR_INDEX_319 = 4;
    public static final int ATTR_INDEX_320 = 10;
    public static final int ATTR_INDEX_321 = 6;
    public static final int ATTR_INDEX_322 = 8;
    public static final int ATTR_INDEX_323 = 3;
    public static final int ATTR_INDEX_324 = 23;
    public static final int ATTR_INDEX_325 = 21;
    public static final int ATTR_INDEX_326 = 30;
    public static final int ATTR_INDEX_327 = 73;
    public static final int ATTR_INDEX_328 = 0;
    public static final int ATTR_INDEX_329 = 15;
    public static final int ATTR_INDEX_330 = 1;
    public static final int ATTR_INDEX_331 = 46;
    public static final int ATTR_INDEX_332 = 101;
    public static final int ATTR_INDEX_333 = 2;
    public static final int ATTR_INDEX_334 = 1;
    public static final int ATTR_INDEX_335 = 62;
    public static final int ATTR_INDEX_336 = 7;
    public static final int ATTR_INDEX_337 = 4;
    public static final int ATTR_INDEX_338 = 9;
    public static final int ATTR_INDEX_339 = 88;
    public static final int ATTR_INDEX_340 = 6;
    public static final int ATTR_INDEX_341 = 0;
    public static final int ATTR_INDEX_342 = 2;
    public static final int ATTR_INDEX_343 = 38;
    public static final int ATTR_INDEX_344 = 0;
    public static final int ATTR_INDEX_345 = 55;
    public static final int ATTR_INDEX_346 = 3;
    public static final int ATTR_INDEX_347 = 30;
    public static final int ATTR_INDEX_348 = 75;
    public static final int ATTR_INDEX_349 = 0;
    public static final int ATTR_INDEX_350 = 15;
    public static final int ATTR_INDEX_351 = 47;
    public static final int ATTR_INDEX_352 = 103;
    public static final int ATTR_INDEX_353 = 63;
    public static final int ATTR_INDEX_354 = 9;
    public static final int ATTR_INDEX_355 = 1;
    /**
     * Value 91 equals the length of STYLEABLE_38, so it is one past that array's last slot. It
     * fits only STYLEABLE_19, _37 and _40.
     */
    public static final int ATTR_INDEX_356 = 91;
    public static final int ATTR_INDEX_357 = 7;
    public static final int ATTR_INDEX_358 = 0;
    public static final int ATTR_INDEX_359 = 2;
    public static final int ATTR_INDEX_360 = 40;
    public static final int ATTR_INDEX_361 = 0;
    public static final int ATTR_INDEX_362 = 57;
    public static final int ATTR_INDEX_363 = 6;
    public static final int ATTR_INDEX_364 = 18;
    public static final int ATTR_INDEX_365 = 32;
    public static final int ATTR_INDEX_366 = 78;
    public static final int ATTR_INDEX_367 = 0;
    public static final int ATTR_INDEX_368 = 15;
    public static final int ATTR_INDEX_369 = 49;
    public static final int ATTR_INDEX_370 = 108;
    public static final int ATTR_INDEX_371 = 66;
    public static final int ATTR_INDEX_372 = 7;
    public static final int ATTR_INDEX_373 = 12;
    public static final int ATTR_INDEX_374 = 3;
    public static final int ATTR_INDEX_375 = 92;
    public static final int ATTR_INDEX_376 = 5;
    public static final int ATTR_INDEX_377 = 20;
    public static final int ATTR_INDEX_378 = 0;
    public static final int ATTR_INDEX_379 = 2;
    public static final int ATTR_INDEX_380 = 41;
    public static final int ATTR_INDEX_381 = 0;
    public static final int ATTR_INDEX_382 = 4;
    public static final int ATTR_INDEX_383 = 11;
    public static final int ATTR_INDEX_384 = 6;
    public static final int ATTR_INDEX_385 = 8;
    public static final int ATTR_INDEX_386 = 5;
    public static final int ATTR_INDEX_387 = 27;
    public static final int ATTR_INDEX_388 = 10;
    public static final int ATTR_INDEX_389 = 22;
    public static final int ATTR_INDEX_390 = 79;
    public static final int ATTR_INDEX_391 = 0;
    public static final int ATTR_INDEX_392 = 15;
    public static final int ATTR_INDEX_393 = 50;
    public static final int ATTR_INDEX_394 = 109;
    public static final int ATTR_INDEX_395 = 2;
    public static final int ATTR_INDEX_396 = 1;
    public static final int ATTR_INDEX_397 = 66;
    public static final int ATTR_INDEX_398 = 7;
    public static final int ATTR_INDEX_399 = 4;
    public static final int ATTR_INDEX_400 = 85;
    public static final int ATTR_INDEX_401 = 0;
    public static final int ATTR_INDEX_402 = 2;
    public static final int ATTR_INDEX_403 = 37;
    public static final int ATTR_INDEX_404 = 0;
    public static final int ATTR_INDEX_405 = 1;
    public static final int ATTR_INDEX_406 = 53;
    public static final int ATTR_INDEX_407 = 4;
    public static final int ATTR_INDEX_408 = 10;
    public static final int ATTR_INDEX_409 = 6;
    public static final int ATTR_INDEX_410 = 8;
    public static final int ATTR_INDEX_411 = 3;
    public static final int ATTR_INDEX_412 = 72;
    public static final int ATTR_INDEX_413 = 0;
    public static final int ATTR_INDEX_414 = 14;
    public static final int ATTR_INDEX_415 = 45;
    public static final int ATTR_INDEX_416 = 100;
    public static final int ATTR_INDEX_417 = 33;
    public static final int ATTR_INDEX_418 = 2;
    public static final int ATTR_INDEX_419 = 1;
    public static final int ATTR_INDEX_420 = 61;
    public static final int ATTR_INDEX_421 = 7;
    public static final int ATTR_INDEX_422 = 4;
    public static final int ATTR_INDEX_423 = 9;
    public static final int ATTR_INDEX_424 = 12;
    public static final int ATTR_INDEX_425 = 3;
    public static final int ATTR_INDEX_426 = 2;
    public static final int ATTR_INDEX_427 = 7;
    public static final int ATTR_INDEX_428 = 1;
    public static final int ATTR_INDEX_429 = 86;
    public static final int ATTR_INDEX_430 = 5;
    public static final int ATTR_INDEX_431 = 13;
    public static final int ATTR_INDEX_432 = 5;
    public static final int ATTR_INDEX_433 = 18;
    public static final int ATTR_INDEX_434 = 6;
    public static final int ATTR_INDEX_435 = 3;
    public static final int ATTR_INDEX_436 = 4;
    public static final int ATTR_INDEX_437 = 10;
    public static final int ATTR_INDEX_438 = 12;
    public static final int ATTR_INDEX_439 = 2;
    public static final int ATTR_INDEX_440 = 0;
    public static final int ATTR_INDEX_441 = 2;
    public static final int ATTR_INDEX_442 = 37;
    public static final int ATTR_INDEX_443 = 7;
    public static final int ATTR_INDEX_444 = 0;
    public static final int ATTR_INDEX_445 = 1;
    public static final int ATTR_INDEX_446 = 54;
    public static final int ATTR_INDEX_447 = 4;
    public static final int ATTR_INDEX_448 = 10;
    public static final int ATTR_INDEX_449 = 6;
    public static final int ATTR_INDEX_450 = 8;
    public static final int ATTR_INDEX_451 = 3;
    public static final int ATTR_INDEX_452 = 5;
    public static final int ATTR_INDEX_453 = 5;
    public static final int ATTR_INDEX_454 = 26;
    public static final int ATTR_INDEX_455 = 12;
    public static final int ATTR_INDEX_456 = 17;
    public static final int ATTR_INDEX_457 = 16;
    public static final int ATTR_INDEX_458 = 23;
    public static final int ATTR_INDEX_459 = 9;
    public static final int ATTR_INDEX_460 = 21;
    public static final int ATTR_INDEX_461 = 30;
    public static final int ATTR_INDEX_462 = 1;
    public static final int ATTR_INDEX_463 = 73;
    public static final int ATTR_INDEX_464 = 11;
    public static final int ATTR_INDEX_465 = 1;
    public static final int ATTR_INDEX_466 = 0;
    public static final int ATTR_INDEX_467 = 27;
    public static final int ATTR_INDEX_468 = 3;
    public static final int ATTR_INDEX_469 = 14;
    public static final int ATTR_INDEX_470 = 1;
    public static final int ATTR_INDEX_471 = 45;
    public static final int ATTR_INDEX_472 = 3;
    public static final int ATTR_INDEX_473 = 101;
    public static final int ATTR_INDEX_474 = 33;
    public static final int ATTR_INDEX_475 = 2;
    public static final int ATTR_INDEX_476 = 1;
    public static final int ATTR_INDEX_477 = 61;
    public static final int ATTR_INDEX_478 = 7;
    public static final int ATTR_INDEX_479 = 4;
    public static final int ATTR_INDEX_480 = 9;
    public static final int ATTR_INDEX_481 = 83;
    public static final int ATTR_INDEX_482 = 6;
    public static final int ATTR_INDEX_483 = 0;
    public static final int ATTR_INDEX_484 = 2;
    public static final int ATTR_INDEX_485 = 36;
    public static final int ATTR_INDEX_486 = 0;
    public static final int ATTR_INDEX_487 = 52;
    public static final int ATTR_INDEX_488 = 8;
    public static final int ATTR_INDEX_489 = 3;
    public static final int ATTR_INDEX_490 = 29;
    public static final int ATTR_INDEX_491 = 70;
    /**
     * Only STYLEABLE_19 has a slot 120. Reading that slot yields 2130969515.
     */
    public static final int ATTR_INDEX_492 = 120;
    public static final int ATTR_INDEX_493 = 14;
    public static final int ATTR_INDEX_494 = 43;
    public static final int ATTR_INDEX_495 = 97;
    public static final int ATTR_INDEX_496 = 0;
    public static final int ATTR_INDEX_497 = 59;
    public static final int ATTR_INDEX_498 = 4;
    public static final int ATTR_INDEX_499 = 8;
    public static final int ATTR_INDEX_500 = 90;
    public static final int ATTR_INDEX_501 = 19;
    public static final int ATTR_INDEX_502 = 0;
    public static final int ATTR_INDEX_503 = 40;
    public static final int ATTR_INDEX_504 = 6;
    public static final int ATTR_INDEX_505 = 8;
    public static final int ATTR_INDEX_506 = 3;
    public static final int ATTR_INDEX_507 = 22;
    public static final int ATTR_INDEX_508 = 77;
    public static final int ATTR_INDEX_509 = 0;
    public static final int ATTR_INDEX_510 = 48;
    public static final int ATTR_INDEX_511 = 65;
    public static final int ATTR_INDEX_512 = 7;
    public static final int ATTR_INDEX_513 = 4;
    public static final int ATTR_INDEX_514 = 9;
    public static final int ATTR_INDEX_515 = 85;
    public static final int ATTR_INDEX_516 = 5;
    public static final int ATTR_INDEX_517 = 18;
    public static final int ATTR_INDEX_518 = 6;
    public static final int ATTR_INDEX_519 = 3;
    public static final int ATTR_INDEX_520 = 0;
    public static final int ATTR_INDEX_521 = 2;
    public static final int ATTR_INDEX_522 = 37;
    public static final int ATTR_INDEX_523 = 0;
    public static final int ATTR_INDEX_524 = 53;
    public static final int ATTR_INDEX_525 = 10;
    public static final int ATTR_INDEX_526 = 3;
    public static final int ATTR_INDEX_527 = 16;
    public static final int ATTR_INDEX_528 = 20;
    public static final int ATTR_INDEX_529 = 29;
    public static final int ATTR_INDEX_530 = 1;
    public static final int ATTR_INDEX_531 = 72;
    public static final int ATTR_INDEX_532 = 0;
    public static final int ATTR_INDEX_533 = 14;
    public static final int ATTR_INDEX_534 = 45;
    public static final int ATTR_INDEX_535 = 100;
    public static final int ATTR_INDEX_536 = 1;
    public static final int ATTR_INDEX_537 = 61;
    public static final int ATTR_INDEX_538 = 9;
    public static final int ATTR_INDEX_539 = 12;
    public static final int ATTR_INDEX_540 = 3;
    public static final int ATTR_INDEX_541 = 2;
    public static final int ATTR_INDEX_542 = 7;
    public static final int ATTR_INDEX_543 = 1;
    public static final int ATTR_INDEX_544 = 83;
    public static final int ATTR_INDEX_545 = 5;
    public static final int ATTR_INDEX_546 = 18;
    public static final int ATTR_INDEX_547 = 11;
    public static final int ATTR_INDEX_548 = 0;
    public static final int ATTR_INDEX_549 = 2;
    public static final int ATTR_INDEX_550 = 36;
    public static final int ATTR_INDEX_551 = 0;
    public static final int ATTR_INDEX_552 = 1;
    public static final int ATTR_INDEX_553 = 52;
    public static final int ATTR_INDEX_554 = 6;
    public static final int ATTR_INDEX_555 = 8;
    public static final int ATTR_INDEX_556 = 3;
    public static final int ATTR_INDEX_557 = 5;
    public static final int ATTR_INDEX_558 = 5;
    public static final int ATTR_INDEX_559 = 25;
    public static final int ATTR_INDEX_560 = 12;
    public static final int ATTR_INDEX_561 = 17;
    public static final int ATTR_INDEX_562 = 16;
    public static final int ATTR_INDEX_563 = 20;
    public static final int ATTR_INDEX_564 = 70;
    /**
     * Value 122 fits STYLEABLE_19 alone, where the slot holds 2130969517.
     */
    public static final int ATTR_INDEX_565 = 122;
    public static final int ATTR_INDEX_566 = 27;
    public static final int ATTR_INDEX_567 = 14;
    public static final int ATTR_INDEX_568 = 44;
    public static final int ATTR_INDEX_569 = 98;
    public static final int ATTR_INDEX_570 = 33;
    public static final int ATTR_INDEX_571 = 60;
    public static final int ATTR_INDEX_572 = 7;
    public static final int ATTR_INDEX_573 = 4;
    public static final int ATTR_INDEX_574 = 9;
    public static final int ATTR_INDEX_575 = 2;
    public static final int ATTR_INDEX_576 = 1;
    public static final int ATTR_INDEX_577 = 88;
    public static final int ATTR_INDEX_578 = 13;
    public static final int ATTR_INDEX_579 = 19;
    public static final int ATTR_INDEX_580 = 6;
    public static final int ATTR_INDEX_581 = 3;
    public static final int ATTR_INDEX_582 = 4;
    public static final int ATTR_INDEX_583 = 10;
    public static final int ATTR_INDEX_584 = 12;
    public static final int ATTR_INDEX_585 = 0;
    public static final int ATTR_INDEX_586 = 2;
    public static final int ATTR_INDEX_587 = 38;
    public static final int ATTR_INDEX_588 = 0;
    public static final int ATTR_INDEX_589 = 1;
    public static final int ATTR_INDEX_590 = 55;
    public static final int ATTR_INDEX_591 = 4;
    public static final int ATTR_INDEX_592 = 11;
    public static final int ATTR_INDEX_593 = 6;
    public static final int ATTR_INDEX_594 = 8;
    public static final int ATTR_INDEX_595 = 3;
    public static final int ATTR_INDEX_596 = 26;
    public static final int ATTR_INDEX_597 = 17;
    public static final int ATTR_INDEX_598 = 24;
    public static final int ATTR_INDEX_599 = 21;
    public static final int ATTR_INDEX_600 = 30;
    public static final int ATTR_INDEX_601 = 1;
    public static final int ATTR_INDEX_602 = 75;
    public static final int ATTR_INDEX_603 = 11;
    public static final int ATTR_INDEX_604 = 1;
    public static final int ATTR_INDEX_605 = 0;
    public static final int ATTR_INDEX_606 = 28;
    public static final int ATTR_INDEX_607 = 15;
    public static final int ATTR_INDEX_608 = 1;
    public static final int ATTR_INDEX_609 = 47;
    public static final int ATTR_INDEX_610 = 103;
    public static final int ATTR_INDEX_611 = 34;
    public static final int ATTR_INDEX_612 = 2;
    public static final int ATTR_INDEX_613 = 1;
    public static final int ATTR_INDEX_614 = 63;
    public static final int ATTR_INDEX_615 = 7;
    public static final int ATTR_INDEX_616 = 4;
    public static final int ATTR_INDEX_617 = 9;
    public static final int ATTR_INDEX_618 = 3;
    public static final int ATTR_INDEX_619 = 1;
    public static final int ATTR_INDEX_620 = 92;
    public static final int ATTR_INDEX_621 = 5;
    public static final int ATTR_INDEX_622 = 13;
    public static final int ATTR_INDEX_623 = 19;
    public static final int ATTR_INDEX_624 = 7;
    public static final int ATTR_INDEX_625 = 3;
    public static final int ATTR_INDEX_626 = 12;
    public static final int ATTR_INDEX_627 = 0;
    public static final int ATTR_INDEX_628 = 2;
    public static final int ATTR_INDEX_629 = 41;
    public static final int ATTR_INDEX_630 = 0;
    public static final int ATTR_INDEX_631 = 57;
    public static final int ATTR_INDEX_632 = 3;
    public static final int ATTR_INDEX_633 = 26;
    public static final int ATTR_INDEX_634 = 18;
    public static final int ATTR_INDEX_635 = 16;
    public static final int ATTR_INDEX_636 = 25;
    public static final int ATTR_INDEX_637 = 22;
    public static final int ATTR_INDEX_638 = 32;
    public static final int ATTR_INDEX_639 = 1;
    public static final int ATTR_INDEX_640 = 79;
    public static final int ATTR_INDEX_641 = 0;
    public static final int ATTR_INDEX_642 = 28;
    public static final int ATTR_INDEX_643 = 15;
    public static final int ATTR_INDEX_644 = 49;
    public static final int ATTR_INDEX_645 = 108;
    public static final int ATTR_INDEX_646 = 66;
    public static final int ATTR_INDEX_647 = 9;
    public static final int ATTR_INDEX_648 = 12;
    public static final int ATTR_INDEX_649 = 3;
    public static final int ATTR_INDEX_650 = 5;
    public static final int ATTR_INDEX_651 = 2;
    public static final int ATTR_INDEX_652 = 7;
    public static final int ATTR_INDEX_653 = 1;
    public static final int ATTR_INDEX_654 = 89;
    public static final int ATTR_INDEX_655 = 5;
    public static final int ATTR_INDEX_656 = 13;
    public static final int ATTR_INDEX_657 = 19;
    public static final int ATTR_INDEX_658 = 6;
    public static final int ATTR_INDEX_659 = 4;
    public static final int ATTR_INDEX_660 = 10;
    public static final int ATTR_INDEX_661 = 12;
    public static final int ATTR_INDEX_662 = 0;
    public static final int ATTR_INDEX_663 = 2;
    public static final int ATTR_INDEX_664 = 39;
    public static final int ATTR_INDEX_665 = 7;
    public static final int ATTR_INDEX_666 = 2;
    public static final int ATTR_INDEX_667 = 0;
    public static final int ATTR_INDEX_668 = 1;
    public static final int ATTR_INDEX_669 = 56;
    public static final int ATTR_INDEX_670 = 4;
    public static final int ATTR_INDEX_671 = 11;
    public static final int ATTR_INDEX_672 = 8;
    public static final int ATTR_INDEX_673 = 3;
    public static final int ATTR_INDEX_674 = 5;
    public static final int ATTR_INDEX_675 = 5;
    public static final int ATTR_INDEX_676 = 14;
    public static final int ATTR_INDEX_677 = 26;
    public static final int ATTR_INDEX_678 = 12;
    public static final int ATTR_INDEX_679 = 17;
    public static final int ATTR_INDEX_680 = 16;
    public static final int ATTR_INDEX_681 = 24;
    public static final int ATTR_INDEX_682 = 21;
    public static final int ATTR_INDEX_683 = 31;
    public static final int ATTR_INDEX_684 = 76;
    public static final int ATTR_INDEX_685 = 11;
    public static final int ATTR_INDEX_686 = 1;
    public static final int ATTR_INDEX_687 = 0;
    public static final int ATTR_INDEX_688 = 28;
    public static final int ATTR_INDEX_689 = 15;
    public static final int ATTR_INDEX_690 = 1;
    public static final int ATTR_INDEX_691 = 48;
    public static final int ATTR_INDEX_692 = 3;
    public static final int ATTR_INDEX_693 = 1;
    public static final int ATTR_INDEX_694 = 105;
    public static final int ATTR_INDEX_695 = 34;
    public static final int ATTR_INDEX_696 = 2;
    public static final int ATTR_INDEX_697 = 1;
    public static final int ATTR_INDEX_698 = 64;
    public static final int ATTR_INDEX_699 = 4;
    public static final int ATTR_INDEX_700 = 9;
    public static final int ATTR_INDEX_701 = 3;
    public static final int ATTR_INDEX_702 = 6;
    public static final int ATTR_INDEX_703 = 3;
    public static final int ATTR_INDEX_704 = 1;
    public static final int ATTR_INDEX_705 = 90;
    public static final int ATTR_INDEX_706 = 5;
    public static final int ATTR_INDEX_707 = 13;
    public static final int ATTR_INDEX_708 = 5;
    public static final int ATTR_INDEX_709 = 19;
    public static final int ATTR_INDEX_710 = 6;
    public static final int ATTR_INDEX_711 = 3;
    public static final int ATTR_INDEX_712 = 4;
    public static final int ATTR_INDEX_713 = 2;
    public static final int ATTR_INDEX_714 = 0;
    public static final int ATTR_INDEX_715 = 2;
    public static final int ATTR_INDEX_716 = 40;
    public static final int ATTR_INDEX_717 = 7;
    public static final int ATTR_INDEX_718 = 2;
    public static final int ATTR_INDEX_719 = 0;
    public static final int ATTR_INDEX_720 = 57;
    public static final int ATTR_INDEX_721 = 4;
    public static final int ATTR_INDEX_722 = 11;
    public static final int ATTR_INDEX_723 = 6;
    public static final int ATTR_INDEX_724 = 8;
    public static final int ATTR_INDEX_725 = 3;
    public static final int ATTR_INDEX_726 = 5;
    public static final int ATTR_INDEX_727 = 14;
    public static final int ATTR_INDEX_728 = 26;
    public static final int ATTR_INDEX_729 = 17;
    public static final int ATTR_INDEX_730 = 16;
    public static final int ATTR_INDEX_731 = 24;
    public static final int ATTR_INDEX_732 = 9;
    public static final int ATTR_INDEX_733 = 22;
    public static final int ATTR_INDEX_734 = 31;
    public static final int ATTR_INDEX_735 = 1;
    public static final int ATTR_INDEX_736 = 78;
    public static final int ATTR_INDEX_737 = 11;
    public static final int ATTR_INDEX_738 = 0;
    public static final int ATTR_INDEX_739 = 4;
    public static final int ATTR_INDEX_740 = 15;
    public static final int ATTR_INDEX_741 = 49;
    public static final int ATTR_INDEX_742 = 3;
    public static final int ATTR_INDEX_743 = 1;
    public static final int ATTR_INDEX_744 = 107;
    public static final int ATTR_INDEX_745 = 2;
    public static final int ATTR_INDEX_746 = 1;
    public static final int ATTR_INDEX_747 = 65;
    public static final int ATTR_INDEX_748 = 7;
    public static final int ATTR_INDEX_749 = 4;
    public static final int ATTR_INDEX_750 = 9;
    public static final int ATTR_INDEX_751 = 3;
    public static final int ATTR_INDEX_752 = 5;
    public static final int ATTR_INDEX_753 = 2;
    public static final int ATTR_INDEX_754 = 7;
    public static final int ATTR_INDEX_755 = 1;
    public static final int ATTR_INDEX_756 = 87;
    public static final int ATTR_INDEX_757 = 5;
    public static final int ATTR_INDEX_758 = 13;
    public static final int ATTR_INDEX_759 = 5;
    public static final int ATTR_INDEX_760 = 19;
    public static final int ATTR_INDEX_761 = 6;
    public static final int ATTR_INDEX_762 = 3;
    public static final int ATTR_INDEX_763 = 4;
    public static final int ATTR_INDEX_764 = 10;
    public static final int ATTR_INDEX_765 = 12;
    public static final int ATTR_INDEX_766 = 2;
    public static final int ATTR_INDEX_767 = 0;
    public static final int ATTR_INDEX_768 = 2;
    public static final int ATTR_INDEX_769 = 38;
    public static final int ATTR_INDEX_770 = 7;
    public static final int ATTR_INDEX_771 = 2;
    public static final int ATTR_INDEX_772 = 0;
    public static final int ATTR_INDEX_773 = 54;
    public static final int ATTR_INDEX_774 = 4;
    public static final int ATTR_INDEX_775 = 11;
    public static final int ATTR_INDEX_776 = 6;
    public static final int ATTR_INDEX_777 = 8;
    public static final int ATTR_INDEX_778 = 3;
    public static final int ATTR_INDEX_779 = 5;
    public static final int ATTR_INDEX_780 = 14;
    public static final int ATTR_INDEX_781 = 26;
    public static final int ATTR_INDEX_782 = 12;
    public static final int ATTR_INDEX_783 = 17;
    public static final int ATTR_INDEX_784 = 16;
    public static final int ATTR_INDEX_785 = 23;
    public static final int ATTR_INDEX_786 = 9;
    public static final int ATTR_INDEX_787 = 21;
    public static final int ATTR_INDEX_788 = 30;
    public static final int ATTR_INDEX_789 = 1;
    public static final int ATTR_INDEX_790 = 74;
    public static final int ATTR_INDEX_791 = 11;
    public static final int ATTR_INDEX_792 = 1;
    public static final int ATTR_INDEX_793 = 0;
    public static final int ATTR_INDEX_794 = 27;
    public static final int ATTR_INDEX_795 = 3;
    public static final int ATTR_INDEX_796 = 15;
    public static final int ATTR_INDEX_797 = 1;
    public static final int ATTR_INDEX_798 = 46;
    public static final int ATTR_INDEX_799 = 3;
    public static final int ATTR_INDEX_800 = 1;
    public static final int ATTR_INDEX_801 = 102;
    public static final int ATTR_INDEX_802 = 2;
    public static final int ATTR_INDEX_803 = 1;
    public static final int ATTR_INDEX_804 = 62;
    public static final int ATTR_INDEX_805 = 7;
    public static final int ATTR_INDEX_806 = 4;
    public static final int ATTR_INDEX_807 = 9;
    public static final int ATTR_INDEX_808 = 88;
    public static final int ATTR_INDEX_809 = 12;
    public static final int ATTR_INDEX_810 = 2;
    public static final int ATTR_INDEX_811 = 39;
    public static final int ATTR_INDEX_812 = 0;
    public static final int ATTR_INDEX_813 = 55;
    public static final int ATTR_INDEX_814 = 6;
    public static final int ATTR_INDEX_815 = 8;
    public static final int ATTR_INDEX_816 = 75;
    public static final int ATTR_INDEX_817 = 0;
    public static final int ATTR_INDEX_818 = 28;
    public static final int ATTR_INDEX_819 = 15;
    public static final int ATTR_INDEX_820 = 47;
    public static final int ATTR_INDEX_821 = 104;
    public static final int ATTR_INDEX_822 = 63;
    public static final int ATTR_INDEX_823 = 7;
    public static final int ATTR_INDEX_824 = 4;
    public static final int ATTR_INDEX_825 = 1;
    public static final int ATTR_INDEX_826 = 89;
    public static final int ATTR_INDEX_827 = 13;
    public static final int ATTR_INDEX_828 = 19;
    public static final int ATTR_INDEX_829 = 10;
    public static final int ATTR_INDEX_830 = 0;
    public static final int ATTR_INDEX_831 = 2;
    public static final int ATTR_INDEX_832 = 39;
    public static final int ATTR_INDEX_833 = 0;
    public static final int ATTR_INDEX_834 = 1;
    public static final int ATTR_INDEX_835 = 56;
    public static final int ATTR_INDEX_836 = 4;
    public static final int ATTR_INDEX_837 = 6;
    public static final int ATTR_INDEX_838 = 3;
    public static final int ATTR_INDEX_839 = 17;
    public static final int ATTR_INDEX_840 = 24;
    public static final int ATTR_INDEX_841 = 21;
    public static final int ATTR_INDEX_842 = 76;
    public static final int ATTR_INDEX_843 = 1;
    public static final int ATTR_INDEX_844 = 0;
    public static final int ATTR_INDEX_845 = 15;
    public static final int ATTR_INDEX_846 = 47;
    public static final int ATTR_INDEX_847 = 105;
    public static final int ATTR_INDEX_848 = 34;
    public static final int ATTR_INDEX_849 = 2;
    public static final int ATTR_INDEX_850 = 64;
    public static final int ATTR_INDEX_851 = 7;
    public static final int ATTR_INDEX_852 = 9;
    public static final int ATTR_INDEX_853 = 7;
    public static final int ATTR_INDEX_854 = 0;
    public static final int ATTR_INDEX_855 = 2;
    public static final int ATTR_INDEX_856 = 42;
    public static final int ATTR_INDEX_857 = 0;
    public static final int ATTR_INDEX_858 = 58;
    public static final int ATTR_INDEX_859 = 6;
    public static final int ATTR_INDEX_860 = 8;
    public static final int ATTR_INDEX_861 = 32;
    public static final int ATTR_INDEX_862 = 80;
    public static final int ATTR_INDEX_863 = 0;
    public static final int ATTR_INDEX_864 = 15;
    public static final int ATTR_INDEX_865 = 50;
    public static final int ATTR_INDEX_866 = 110;
    public static final int ATTR_INDEX_867 = 67;
    public static final int ATTR_INDEX_868 = 8;
    public static final int ATTR_INDEX_869 = 4;
    public static final int ATTR_INDEX_870 = 96;
    public static final int ATTR_INDEX_871 = 10;
    public static final int ATTR_INDEX_872 = 0;
    public static final int ATTR_INDEX_873 = 2;
    public static final int ATTR_INDEX_874 = 43;
    public static final int ATTR_INDEX_875 = 0;
    public static final int ATTR_INDEX_876 = 59;
    public static final int ATTR_INDEX_877 = 11;
    public static final int ATTR_INDEX_878 = 8;
    public static final int ATTR_INDEX_879 = 3;
    public static final int ATTR_INDEX_880 = 82;
    public static final int ATTR_INDEX_881 = 2;
    public static final int ATTR_INDEX_882 = 0;
    public static final int ATTR_INDEX_883 = 16;
    public static final int ATTR_INDEX_884 = 51;
    /**
     * Value 116 exists only in STYLEABLE_19, where it selects 2130969502.
     */
    public static final int ATTR_INDEX_885 = 116;
    public static final int ATTR_INDEX_886 = 1;
    public static final int ATTR_INDEX_887 = 69;
    public static final int ATTR_INDEX_888 = 4;
    public static final int ATTR_INDEX_889 = 9;
    public static final int ATTR_INDEX_890 = 3;
    public static final int ATTR_INDEX_891 = 93;
    public static final int ATTR_INDEX_892 = 5;
    public static final int ATTR_INDEX_893 = 20;
    public static final int ATTR_INDEX_894 = 7;
    public static final int ATTR_INDEX_895 = 12;
    public static final int ATTR_INDEX_896 = 0;
    public static final int ATTR_INDEX_897 = 41;
    public static final int ATTR_INDEX_898 = 0;
    public static final int ATTR_INDEX_899 = 11;
    public static final int ATTR_INDEX_900 = 8;
    public static final int ATTR_INDEX_901 = 5;
    public static final int ATTR_INDEX_902 = 10;
    public static final int ATTR_INDEX_903 = 22;
    public static final int ATTR_INDEX_904 = 32;
    public static final int ATTR_INDEX_905 = 80;
    public static final int ATTR_INDEX_906 = 0;
    public static final int ATTR_INDEX_907 = 28;
    public static final int ATTR_INDEX_908 = 50;
    public static final int ATTR_INDEX_909 = 109;
    public static final int ATTR_INDEX_910 = 1;
    public static final int ATTR_INDEX_911 = 67;
    public static final int ATTR_INDEX_912 = 4;
    public static final int ATTR_INDEX_913 = 3;
    public static final int ATTR_INDEX_914 = 94;
    public static final int ATTR_INDEX_915 = 14;
    public static final int ATTR_INDEX_916 = 20;
    public static final int ATTR_INDEX_917 = 7;
    public static final int ATTR_INDEX_918 = 10;
    public static final int ATTR_INDEX_919 = 0;
    public static final int ATTR_INDEX_920 = 2;
    public static final int ATTR_INDEX_921 = 42;
    public static final int ATTR_INDEX_922 = 0;
    public static final int ATTR_INDEX_923 = 4;
    public static final int ATTR_INDEX_924 = 3;
    public static final int ATTR_INDEX_925 = 5;
    public static final int ATTR_INDEX_926 = 25;
    public static final int ATTR_INDEX_927 = 22;
    public static final int ATTR_INDEX_928 = 33;
    public static final int ATTR_INDEX_929 = 81;
    public static final int ATTR_INDEX_930 = 2;
    public static final int ATTR_INDEX_931 = 0;
    public static final int ATTR_INDEX_932 = 16;
    public static final int ATTR_INDEX_933 = 51;
    /**
     * Value 112 equals the length of STYLEABLE_40, so it is one past that array's end.
     * STYLEABLE_19, which holds 2130969471 at slot 112, is the only array here long enough.
     */
    public static final int ATTR_INDEX_934 = 112;
    public static final int ATTR_INDEX_935 = 2;
    public static final int ATTR_INDEX_936 = 68;
    public static final int ATTR_INDEX_937 = 9;
    public static final int ATTR_INDEX_938 = 1;
    public static final int ATTR_INDEX_939 = 94;
    public static final int ATTR_INDEX_940 = 13;
    public static final int ATTR_INDEX_941 = 20;
    public static final int ATTR_INDEX_942 = 7;
    public static final int ATTR_INDEX_943 = 10;
    public static final int ATTR_INDEX_944 = 0;
    public static final int ATTR_INDEX_945 = 2;
    public static final int ATTR_INDEX_946 = 42;
    public static final int ATTR_INDEX_947 = 0;
    public static final int ATTR_INDEX_948 = 1;
    public static final int ATTR_INDEX_949 = 58;
    public static final int ATTR_INDEX_950 = 4;
    public static final int ATTR_INDEX_951 = 11;
    public static final int ATTR_INDEX_952 = 6;
    public static final int ATTR_INDEX_953 = 8;
    public static final int ATTR_INDEX_954 = 3;
    public static final int ATTR_INDEX_955 = 18;
    public static final int ATTR_INDEX_956 = 25;
    public static final int ATTR_INDEX_957 = 22;
    public static final int ATTR_INDEX_958 = 32;
    public static final int ATTR_INDEX_959 = 81;
    public static final int ATTR_INDEX_960 = 1;
    public static final int ATTR_INDEX_961 = 0;
    public static final int ATTR_INDEX_962 = 16;
    public static final int ATTR_INDEX_963 = 51;
    /**
     * Value 111 is the last slot of STYLEABLE_40, which holds 2130969490. STYLEABLE_37 ends two
     * slots earlier, at 109.
     */
    public static final int ATTR_INDEX_964 = 111;
    public static final int ATTR_INDEX_965 = 35;
    public static final int ATTR_INDEX_966 = 2;
    public static final int ATTR_INDEX_967 = 1;
    public static final int ATTR_INDEX_968 = 68;
    public static final int ATTR_INDEX_969 = 8;
    public static final int ATTR_INDEX_970 = 4;
    public static final int ATTR_INDEX_971 = 9;
    public static final int ATTR_INDEX_972 = 1;
    public static final int ATTR_INDEX_973 = 95;
    public static final int ATTR_INDEX_974 = 5;
    public static final int ATTR_INDEX_975 = 20;
    public static final int ATTR_INDEX_976 = 4;
    public static final int ATTR_INDEX_977 = 10;
    public static final int ATTR_INDEX_978 = 0;
    public static final int ATTR_INDEX_979 = 43;
    public static final int ATTR_INDEX_980 = 0;
    public static final int ATTR_INDEX_981 = 59;
    public static final int ATTR_INDEX_982 = 5;
    public static final int ATTR_INDEX_983 = 11;
    public static final int ATTR_INDEX_984 = 6;
    public static final int ATTR_INDEX_985 = 8;
    public static final int ATTR_INDEX_986 = 18;
    public static final int ATTR_INDEX_987 = 17;
    public static final int ATTR_INDEX_988 = 22;
    public static final int ATTR_INDEX_989 = 82;
    public static final int ATTR_INDEX_990 = 11;
    public static final int ATTR_INDEX_991 = 2;
    public static final int ATTR_INDEX_992 = 0;
    public static final int ATTR_INDEX_993 = 51;
    /**
     * Value 115 fits STYLEABLE_19 alone, where it reads 2130969474.
     */
    public static final int ATTR_INDEX_994 = 115;
    public static final int ATTR_INDEX_995 = 2;
    public static final int ATTR_INDEX_996 = 1;
    public static final int ATTR_INDEX_997 = 69;
    public static final int ATTR_INDEX_998 = 8;
    public static final int ATTR_INDEX_999 = 4;
    public static final int ATTR_INDEX_1000 = 3;
    public static final int ATTR_INDEX_1001 = 91;
    public static final int ATTR_INDEX_1002 = 5;
    public static final int ATTR_INDEX_1003 = 13;
    public static final int ATTR_INDEX_1004 = 19;
    public static final int ATTR_INDEX_1005 = 7;
    public static final int ATTR_INDEX_1006 = 0;
    public static final int ATTR_INDEX_1007 = 2;
    public static final int ATTR_INDEX_1008 = 40;
    public static final int ATTR_INDEX_1009 = 0;
    public static final int ATTR_INDEX_1010 = 1;
    public static final int ATTR_INDEX_1011 = 57;
    public static final int ATTR_INDEX_1012 = 11;
    public static final int ATTR_INDEX_1013 = 8;
    public static final int ATTR_INDEX_1014 = 3;
    public static final int ATTR_INDEX_1015 = 5;
    public static final int ATTR_INDEX_1016 = 16;
    public static final int ATTR_INDEX_1017 = 24;
    public static final int ATTR_INDEX_1018 = 22;
    public static final int ATTR_INDEX_1019 = 32;
    public static final int ATTR_INDEX_1020 = 78;
    public static final int ATTR_INDEX_1021 = 0;
    public static final int ATTR_INDEX_1022 = 15;
    public static final int ATTR_INDEX_1023 = 49;
    public static final int ATTR_INDEX_1024 = 107;
    public static final int ATTR_INDEX_1025 = 35;
    public static final int ATTR_INDEX_1026 = 1;
    public static final int ATTR_INDEX_1027 = 66;
    public static final int ATTR_INDEX_1028 = 4;
    public static final int ATTR_INDEX_1029 = 9;
    public static final int ATTR_INDEX_1030 = 3;
    public static final int ATTR_INDEX_1031 = 1;
    public static final int ATTR_INDEX_1032 = 95;
    public static final int ATTR_INDEX_1033 = 5;
    public static final int ATTR_INDEX_1034 = 14;
    public static final int ATTR_INDEX_1035 = 5;
    public static final int ATTR_INDEX_1036 = 7;
    public static final int ATTR_INDEX_1037 = 3;
    public static final int ATTR_INDEX_1038 = 10;
    public static final int ATTR_INDEX_1039 = 0;
    public static final int ATTR_INDEX_1040 = 2;
    public static final int ATTR_INDEX_1041 = 42;
    public static final int ATTR_INDEX_1042 = 2;
    public static final int ATTR_INDEX_1043 = 0;
    public static final int ATTR_INDEX_1044 = 1;
    public static final int ATTR_INDEX_1045 = 59;
    public static final int ATTR_INDEX_1046 = 5;
    public static final int ATTR_INDEX_1047 = 11;
    public static final int ATTR_INDEX_1048 = 6;
    public static final int ATTR_INDEX_1049 = 8;
    public static final int ATTR_INDEX_1050 = 3;
    public static final int ATTR_INDEX_1051 = 5;
    public static final int ATTR_INDEX_1052 = 18;
    public static final int ATTR_INDEX_1053 = 17;
    public static final int ATTR_INDEX_1054 = 25;
    public static final int ATTR_INDEX_1055 = 10;
    public static final int ATTR_INDEX_1056 = 33;
    public static final int ATTR_INDEX_1057 = 1;
    public static final int ATTR_INDEX_1058 = 81;
    public static final int ATTR_INDEX_1059 = 2;
    public static final int ATTR_INDEX_1060 = 0;
    public static final int ATTR_INDEX_1061 = 16;
    public static final int ATTR_INDEX_1062 = 51;
    public static final int ATTR_INDEX_1063 = 1;
    /**
     * Value 114 fits STYLEABLE_19 alone, where it reads 2130969473.
     */
    public static final int ATTR_INDEX_1064 = 114;
    public static final int ATTR_INDEX_1065 = 35;
    public static final int ATTR_INDEX_1066 = 2;
    public static final int ATTR_INDEX_1067 = 1;
    public static final int ATTR_INDEX_1068 = 68;
    public static final int ATTR_INDEX_1069 = 8;
    public static final int ATTR_INDEX_1070 = 4;
    public static final int ATTR_INDEX_1071 = 9;
    public static final int ATTR_INDEX_1072 = 6;
    public static final int ATTR_INDEX_1073 = 3;
    public static final int ATTR_INDEX_1074 = 7;
    public static final int ATTR_INDEX_1075 = 1;
    public static final int ATTR_INDEX_1076 = 96;
    public static final int ATTR_INDEX_1077 = 14;
    public static final int ATTR_INDEX_1078 = 5;
    public static final int ATTR_INDEX_1079 = 20;
    public static final int ATTR_INDEX_1080 = 7;
    public static final int ATTR_INDEX_1081 = 3;
    public static final int ATTR_INDEX_1082 = 10;
    public static final int ATTR_INDEX_1083 = 2;
    public static final int ATTR_INDEX_1084 = 0;
    public static final int ATTR_INDEX_1085 = 2;
    public static final int ATTR_INDEX_1086 = 43;
    public static final int ATTR_INDEX_1087 = 2;
    public static final int ATTR_INDEX_1088 = 0;
    public static final int ATTR_INDEX_1089 = 1;
    public static final int ATTR_INDEX_1090 = 59;
    public static final int ATTR_INDEX_1091 = 5;
    public static final int ATTR_INDEX_1092 = 6;
    public static final int ATTR_INDEX_1093 = 3;
    public static final int ATTR_INDEX_1094 = 14;
    public static final int ATTR_INDEX_1095 = 27;
    public static final int ATTR_INDEX_1096 = 13;
    public static final int ATTR_INDEX_1097 = 18;
    public static final int ATTR_INDEX_1098 = 25;
    public static final int ATTR_INDEX_1099 = 10;
    public static final int ATTR_INDEX_1100 = 23;
    public static final int ATTR_INDEX_1101 = 33;
    public static final int ATTR_INDEX_1102 = 1;
    public static final int ATTR_INDEX_1103 = 82;
    public static final int ATTR_INDEX_1104 = 2;
    public static final int ATTR_INDEX_1105 = 0;
    public static final int ATTR_INDEX_1106 = 4;
    public static final int ATTR_INDEX_1107 = 16;
    public static final int ATTR_INDEX_1108 = 1;
    public static final int ATTR_INDEX_1109 = 52;
    public static final int ATTR_INDEX_1110 = 1;
    /**
     * Value 118 fits STYLEABLE_19 alone, where it reads 2130969513.
     */
    public static final int ATTR_INDEX_1111 = 118;
    public static final int ATTR_INDEX_1112 = 35;
    public static final int ATTR_INDEX_1113 = 2;
    public static final int ATTR_INDEX_1114 = 69;
    public static final int ATTR_INDEX_1115 = 8;
    public static final int ATTR_INDEX_1116 = 9;
    public static final int ATTR_INDEX_1117 = 84;
    public static final int ATTR_INDEX_1118 = 13;
    public static final int ATTR_INDEX_1119 = 18;
    public static final int ATTR_INDEX_1120 = 6;
    public static final int ATTR_INDEX_1121 = 0;
    public static final int ATTR_INDEX_1122 = 2;
    public static final int ATTR_INDEX_1123 = 36;
    public static final int ATTR_INDEX_1124 = 0;
    public static final int ATTR_INDEX_1125 = 53;
    public static final int ATTR_INDEX_1126 = 4;
    public static final int ATTR_INDEX_1127 = 10;
    public static final int ATTR_INDEX_1128 = 6;
    public static final int ATTR_INDEX_1129 = 8;
    public static final int ATTR_INDEX_1130 = 3;
    public static final int ATTR_INDEX_1131 = 23;
    public static final int ATTR_INDEX_1132 = 20;
    public static final int ATTR_INDEX_1133 = 29;
    public static final int ATTR_INDEX_1134 = 71;
    /**
     * Value 124 fits STYLEABLE_19 alone, where it reads 2130969519, the first of that array's last
     * three slots.
     */
    public static final int ATTR_INDEX_1135 = 124;
    public static final int ATTR_INDEX_1136 = 14;
    public static final int ATTR_INDEX_1137 = 1;
    public static final int ATTR_INDEX_1138 = 44;
    public static final int ATTR_INDEX_1139 = 98;
    public static final int ATTR_INDEX_1140 = 2;
    public static final int ATTR_INDEX_1141 = 1;
    public static final int ATTR_INDEX_1142 = 60;
    public static final int ATTR_INDEX_1143 = 7;
    public static final int ATTR_INDEX_1144 = 4;
    public static final int ATTR_INDEX_1145 = 9;
    public static final int ATTR_INDEX_1146 = 92;
    public static final int ATTR_INDEX_1147 = 7;
    public static final int ATTR_INDEX_1148 = 0;
    public static final int ATTR_INDEX_1149 = 2;
    public static final int ATTR_INDEX_1150 = 41;
    public static final int ATTR_INDEX_1151 = 0;
    public static final int ATTR_INDEX_1152 = 57;
    public static final int ATTR_INDEX_1153 = 3;
    public static final int ATTR_INDEX_1154 = 32;
    public static final int ATTR_INDEX_1155 = 79;
    public static final int ATTR_INDEX_1156 = 0;
    public static final int ATTR_INDEX_1157 = 15;
    public static final int ATTR_INDEX_1158 = 49;
    public static final int ATTR_INDEX_1159 = 108;
    public static final int ATTR_INDEX_1160 = 66;
    public static final int ATTR_INDEX_1161 = 9;
    public static final int ATTR_INDEX_1162 = 1;
    public static final int ATTR_INDEX_1163 = 85;
    public static final int ATTR_INDEX_1164 = 6;
    public static final int ATTR_INDEX_1165 = 0;
    public static final int ATTR_INDEX_1166 = 2;
    public static final int ATTR_INDEX_1167 = 37;
    public static final int ATTR_INDEX_1168 = 0;
    public static final int ATTR_INDEX_1169 = 53;
    public static final int ATTR_INDEX_1170 = 6;
    public static final int ATTR_INDEX_1171 = 17;
    public static final int ATTR_INDEX_1172 = 29;
    public static final int ATTR_INDEX_1173 = 72;
    public static final int ATTR_INDEX_1174 = 0;
    public static final int ATTR_INDEX_1175 = 14;
    public static final int ATTR_INDEX_1176 = 45;
    public static final int ATTR_INDEX_1177 = 99;
    public static final int ATTR_INDEX_1178 = 61;
    public static final int ATTR_INDEX_1179 = 7;
    public static final int ATTR_INDEX_1180 = 12;
    public static final int ATTR_INDEX_1181 = 3;
    public static final int ATTR_INDEX_1182 = 96;
    public static final int ATTR_INDEX_1183 = 5;
    public static final int ATTR_INDEX_1184 = 20;
    public static final int ATTR_INDEX_1185 = 0;
    public static final int ATTR_INDEX_1186 = 2;
    public static final int ATTR_INDEX_1187 = 43;
    public static final int ATTR_INDEX_1188 = 0;
    public static final int ATTR_INDEX_1189 = 5;
    public static final int ATTR_INDEX_1190 = 11;
    public static final int ATTR_INDEX_1191 = 6;
    public static final int ATTR_INDEX_1192 = 8;
    public static final int ATTR_INDEX_1193 = 5;
    public static final int ATTR_INDEX_1194 = 27;
    public static final int ATTR_INDEX_1195 = 10;
    public static final int ATTR_INDEX_1196 = 23;
    public static final int ATTR_INDEX_1197 = 82;
    public static final int ATTR_INDEX_1198 = 0;
    public static final int ATTR_INDEX_1199 = 16;
    public static final int ATTR_INDEX_1200 = 52;
    /**
     * Value 117 fits STYLEABLE_19 alone, where it reads 2130969512.
     */
    public static final int ATTR_INDEX_1201 = 117;
    public static final int ATTR_INDEX_1202 = 2;
    public static final int ATTR_INDEX_1203 = 1;
    public static final int ATTR_INDEX_1204 = 69;
    public static final int ATTR_INDEX_1205 = 8;
    public static final int ATTR_INDEX_1206 = 4;
    public static final int ATTR_INDEX_1207 = 87;
    public static final int ATTR_INDEX_1208 = 0;
    public static final int ATTR_INDEX_1209 = 2;
    public static final int ATTR_INDEX_1210 = 38;
    public static final int ATTR_INDEX_1211 = 0;
    public static final int ATTR_INDEX_1212 = 1;
    public static final int ATTR_INDEX_1213 = 55;
    public static final int ATTR_INDEX_1214 = 4;
    public static final int ATTR_INDEX_1215 = 11;
    public static final int ATTR_INDEX_1216 = 6;
    public static final int ATTR_INDEX_1217 = 8;
    public static final int ATTR_INDEX_1218 = 3;
    public static final int ATTR_INDEX_1219 = 74;
    public static final int ATTR_INDEX_1220 = 0;
    public static final int ATTR_INDEX_1221 = 15;
    public static final int ATTR_INDEX_1222 = 46;
    public static final int ATTR_INDEX_1223 = 102;
    public static final int ATTR_INDEX_1224 = 34;
    public static final int ATTR_INDEX_1225 = 2;
    public static final int ATTR_INDEX_1226 = 1;
    public static final int ATTR_INDEX_1227 = 62;
    public static final int ATTR_INDEX_1228 = 7;
    public static final int ATTR_INDEX_1229 = 4;
    public static final int ATTR_INDEX_1230 = 9;
    public static final int ATTR_INDEX_1231 = 12;
    public static final int ATTR_INDEX_1232 = 3;
    public static final int ATTR_INDEX_1233 = 3;
    public static final int ATTR_INDEX_1234 = 7;
    public static final int ATTR_INDEX_1235 = 1;
    public static final int ATTR_INDEX_1236 = 94;
    public static final int ATTR_INDEX_1237 = 5;
    public static final int ATTR_INDEX_1238 = 13;
    public static final int ATTR_INDEX_1239 = 5;
    public static final int ATTR_INDEX_1240 = 20;
    public static final int ATTR_INDEX_1241 = 7;
    public static final int ATTR_INDEX_1242 = 3;
    public static final int ATTR_INDEX_1243 = 4;
    public static final int ATTR_INDEX_1244 = 10;
    public static final int ATTR_INDEX_1245 = 12;
    public static final int ATTR_INDEX_1246 = 2;
    public static final int ATTR_INDEX_1247 = 0;
    public static final int ATTR_INDEX_1248 = 2;
    public static final int ATTR_INDEX_1249 = 42;
    public static final int ATTR_INDEX_1250 = 7;
    public static final int ATTR_INDEX_1251 = 0;
    public static final int ATTR_INDEX_1252 = 1;
    public static final int ATTR_INDEX_1253 = 58;
    public static final int ATTR_INDEX_1254 = 4;
    public static final int ATTR_INDEX_1255 = 11;
    public static final int ATTR_INDEX_1256 = 6;
    public static final int ATTR_INDEX_1257 = 8;
    public static final int ATTR_INDEX_1258 = 3;
    public static final int ATTR_INDEX_1259 = 5;
    public static final int ATTR_INDEX_1260 = 5;
    public static final int ATTR_INDEX_1261 = 27;
    public static final int ATTR_INDEX_1262 = 13;
    public static final int ATTR_INDEX_1263 = 18;
    public static final int ATTR_INDEX_1264 = 17;
    public static final int ATTR_INDEX_1265 = 25;
    public static final int ATTR_INDEX_1266 = 10;
    public static final int ATTR_INDEX_1267 = 22;
    public static final int ATTR_INDEX_1268 = 32;
    public static final int ATTR_INDEX_1269 = 1;
    public static final int ATTR_INDEX_1270 = 80;
    public static final int ATTR_INDEX_1271 = 11;
    public static final int ATTR_INDEX_1272 = 1;
    public static final int ATTR_INDEX_1273 = 0;
    public static final int ATTR_INDEX_1274 = 28;
    public static final int ATTR_INDEX_1275 = 4;
    public static final int ATTR_INDEX_1276 = 15;
    public static final int ATTR_INDEX_1277 = 1;
    public static final int ATTR_INDEX_1278 = 50;
    public static final int ATTR_INDEX_1279 = 3;
    /**
     * Repeats value 111, the last slot of STYLEABLE_40. Used with STYLEABLE_19, the same index
     * reads 2130969436.
     */
    public static final int ATTR_INDEX_1280 = 111;
    public static final int ATTR_INDEX_1281 = 35;
    public static final int ATTR_INDEX_1282 = 2;
    public static final int ATTR_INDEX_1283 = 1;
    public static final int ATTR_INDEX_1284 = 67;
    public static final int ATTR_INDEX_1285 = 8;
    public static final int ATTR_INDEX_1286 = 4;
    public static final int ATTR_INDEX_1287 = 9;
    public static final int ATTR_INDEX_1288 = 83;
    public static final int ATTR_INDEX_1289 = 6;
    public static final int ATTR_INDEX_1290 = 0;
    public static final int ATTR_INDEX_1291 = 2;
    public static final int ATTR_INDEX_1292 = 36;
    public static final int ATTR_INDEX_1293 = 0;
    public static final int ATTR_INDEX_1294 = 52;
    public static final int ATTR_INDEX_1295 = 8;
    public static final int ATTR_INDEX_1296 = 3;
    public static final int ATTR_INDEX_1297 = 29;
    public static final int ATTR_INDEX_1298 = 70;
    /**
     * Value 121 fits STYLEABLE_19 alone, where it reads 2130969516.
     */
    public static final int ATTR_INDEX_1299 = 121;
    public static final int ATTR_INDEX_1300 = 14;
    public static final int ATTR_INDEX_1301 = 44;
    public static final int ATTR_INDEX_1302 = 97;
    public static final int ATTR_INDEX_1303 = 0;
    public static final int ATTR_INDEX_1304 = 60;
    public static final int ATTR_INDEX_1305 = 4;
    public static final int ATTR_INDEX_1306 = 9;
    public static final int ATTR_INDEX_1307 = 86;
    public static final int ATTR_INDEX_1308 = 19;
    public static final int ATTR_INDEX_1309 = 0;
    public static final int ATTR_INDEX_1310 = 38;
    public static final int ATTR_INDEX_1311 = 6;
    public static final int ATTR_INDEX_1312 = 8;
    public static final int ATTR_INDEX_1313 = 3;
    public static final int ATTR_INDEX_1314 = 21;
    public static final int ATTR_INDEX_1315 = 73;
    public static final int ATTR_INDEX_1316 = 0;
    public static final int ATTR_INDEX_1317 = 46;
    public static final int ATTR_INDEX_1318 = 62;
    public static final int ATTR_INDEX_1319 = 7;
    public static final int ATTR_INDEX_1320 = 4;
    public static final int ATTR_INDEX_1321 = 9;
    public static final int ATTR_INDEX_1322 = 84;
    public static final int ATTR_INDEX_1323 = 5;
    public static final int ATTR_INDEX_1324 = 18;
    public static final int ATTR_INDEX_1325 = 6;
    public static final int ATTR_INDEX_1326 = 3;
    public static final int ATTR_INDEX_1327 = 0;
    public static final int ATTR_INDEX_1328 = 2;
    public static final int ATTR_INDEX_1329 = 36;
    public static final int ATTR_INDEX_1330 = 0;
    public static final int ATTR_INDEX_1331 = 53;
    public static final int ATTR_INDEX_1332 = 10;
    public static final int ATTR_INDEX_1333 = 3;
    public static final int ATTR_INDEX_1334 = 16;
    public static final int ATTR_INDEX_1335 = 20;
    public static final int ATTR_INDEX_1336 = 29;
    public static final int ATTR_INDEX_1337 = 1;
    public static final int ATTR_INDEX_1338 = 71;
    /**
     * Value 126 is the largest index here and the last slot of STYLEABLE_19, which has 127 entries
     * ending with 2130969521. Raising it by one, or using it with any other array, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_1339 = 126;
    public static final int ATTR_INDEX_1340 = 14;
    public static final int ATTR_INDEX_1341 = 44;
    public static final int ATTR_INDEX_1342 = 99;
    public static final int ATTR_INDEX_1343 = 1;
    public static final int ATTR_INDEX_1344 = 60;
    public static final int ATTR_INDEX_1345 = 9;
    public static final int ATTR_INDEX_1346 = 12;
    public static final int ATTR_INDEX_1347 = 3;
    public static final int ATTR_INDEX_1348 = 3;
    public static final int ATTR_INDEX_1349 = 7;
    public static final int ATTR_INDEX_1350 = 1;
    public static final int ATTR_INDEX_1351 = 97;
    public static final int ATTR_INDEX_1352 = 5;
    public static final int ATTR_INDEX_1353 = 20;
    public static final int ATTR_INDEX_1354 = 12;
    public static final int ATTR_INDEX_1355 = 0;
    public static final int ATTR_INDEX_1356 = 2;
    public static final int ATTR_INDEX_1357 = 43;
    public static final int ATTR_INDEX_1358 = 0;
    public static final int ATTR_INDEX_1359 = 1;
    public static final int ATTR_INDEX_1360 = 59;
    public static final int ATTR_INDEX_1361 = 6;
    public static final int ATTR_INDEX_1362 = 8;
    public static final int ATTR_INDEX_1363 = 3;
    public static final int ATTR_INDEX_1364 = 5;
    public static final int ATTR_INDEX_1365 = 5;
    public static final int ATTR_INDEX_1366 = 27;
    public static final int ATTR_INDEX_1367 = 13;
    public static final int ATTR_INDEX_1368 = 18;
    public static final int ATTR_INDEX_1369 = 17;
    public static final int ATTR_INDEX_1370 = 23;
    public static final int ATTR_INDEX_1371 = 83;
    public static final int ATTR_INDEX_1372 = 0;
    public static final int ATTR_INDEX_1373 = 29;
    public static final int ATTR_INDEX_1374 = 16;
    public static final int ATTR_INDEX_1375 = 52;
    /**
     * Value 119 fits STYLEABLE_19 alone, where it reads 2130969514.
     */
    public static final int ATTR_INDEX_1376 = 119;
    public static final int ATTR_INDEX_1377 = 35;
    public static final int ATTR_INDEX_1378 = 70;
    public static final int ATTR_INDEX_1379 = 8;
    public static final int ATTR_INDEX_1380 = 4;
    public static final int ATTR_INDEX_1381 = 9;
    public static final int ATTR_INDEX_1382 = 2;
    public static final int ATTR_INDEX_1383 = 1;
    public static final int ATTR_INDEX_1384 = 85;
    public static final int ATTR_INDEX_1385 = 13;
    public static final int ATTR_INDEX_1386 = 18;
    public static final int ATTR_INDEX_1387 = 6;
    public static final int ATTR_INDEX_1388 = 3;
    public static final int ATTR_INDEX_1389 = 4;
    public static final int ATTR_INDEX_1390 = 10;
    public static final int ATTR_INDEX_1391 = 12;
    public static final int ATTR_INDEX_1392 = 0;
    public static final int ATTR_INDEX_1393 = 2;
    public static final int ATTR_INDEX_1394 = 37;
    public static final int ATTR_INDEX_1395 = 0;
    public static final int ATTR_INDEX_1396 = 1;
    public static final int ATTR_INDEX_1397 = 54;
    public static final int ATTR_INDEX_1398 = 4;
    public static final int ATTR_INDEX_1399 = 10;
    public static final int ATTR_INDEX_1400 = 6;
    public static final int ATTR_INDEX_1401 = 8;
    public static final int ATTR_INDEX_1402 = 3;
    public static final int ATTR_INDEX_1403 = 25;
    public static final int ATTR_INDEX_1404 = 17;
    public static final int ATTR_INDEX_1405 = 23;
    public static final int ATTR_INDEX_1406 = 21;
    public static final int ATTR_INDEX_1407 = 30;
    public static final int ATTR_INDEX_1408 = 1;
    public static final int ATTR_INDEX_1409 = 72;
    public static final int ATTR_INDEX_1410 = 11;
    public static final int ATTR_INDEX_1411 = 1;
    public static final int ATTR_INDEX_1412 = 0;
    public static final int ATTR_INDEX_1413 = 27;
    public static final int ATTR_INDEX_1414 = 14;
    public static final int ATTR_INDEX_1415 = 1;
    public static final int ATTR_INDEX_1416 = 45;
    public static final int ATTR_INDEX_1417 = 100;
    public static final int ATTR_INDEX_1418 = 33;
    public static final int ATTR_INDEX_1419 = 2;
    public static final int ATTR_INDEX_1420 = 1;
    public static final int ATTR_INDEX_1421 = 61;
    public static final int ATTR_INDEX_1422 = 7;
    public static final int ATTR_INDEX_1423 = 4;
    public static final int ATTR_INDEX_1424 = 9;
    public static final int ATTR_INDEX_1425 = 2;
    public static final int ATTR_INDEX_1426 = 1;
    public static final int ATTR_INDEX_1427 = 84;
    public static final int ATTR_INDEX_1428 = 5;
    public static final int ATTR_INDEX_1429 = 13;
    public static final int ATTR_INDEX_1430 = 18;
    public static final int ATTR_INDEX_1431 = 6;
    public static final int ATTR_INDEX_1432 = 3;
    public static final int ATTR_INDEX_1433 = 12;
    public static final int ATTR_INDEX_1434 = 0;
    public static final int ATTR_INDEX_1435 = 2;
    public static final int ATTR_INDEX_1436 = 36;
    public static final int ATTR_INDEX_1437 = 0;
    public static final int ATTR_INDEX_1438 = 53;
    public static final int ATTR_INDEX_1439 = 3;
    public static final int ATTR_INDEX_1440 = 25;
    public static final int ATTR_INDEX_1441 = 17;
    public static final int ATTR_INDEX_1442 = 16;
    public static final int ATTR_INDEX_1443 = 23;
    public static final int ATTR_INDEX_1444 = 20;
    public static final int ATTR_INDEX_1445 = 29;
    public static final int ATTR_INDEX_1446 = 1;
    public static final int ATTR_INDEX_1447 = 71;
    /**
     * Value 123 fits STYLEABLE_19 alone, where it reads 2130969518.
     */
    public static final int ATTR_INDEX_1448 = 123;
    public static final int ATTR_INDEX_1449 = 27;
    public static final int ATTR_INDEX_1450 = 14;
    public static final int ATTR_INDEX_1451 = 44;
    public static final int ATTR_INDEX_1452 = 98;
    public static final int ATTR_INDEX_1453 = 60;
    public static final int ATTR_INDEX_1454 = 9;
    public static final int ATTR_INDEX_1455 = 12;
    public static final int ATTR_INDEX_1456 = 3;
    public static final int ATTR_INDEX_1457 = 6;
    public static final int ATTR_INDEX_1458 = 2;
    public static final int ATTR_INDEX_1459 = 7;
    public static final int ATTR_INDEX_1460 = 1;
    public static final int ATTR_INDEX_1461 = 90;
    public static final int ATTR_INDEX_1462 = 5;
    public static final int ATTR_INDEX_1463 = 13;
    public static final int ATTR_INDEX_1464 = 19;
    public static final int ATTR_INDEX_1465 = 6;
    public static final int ATTR_INDEX_1466 = 4;
    public static final int ATTR_INDEX_1467 = 10;
    public static final int ATTR_INDEX_1468 = 12;
    public static final int ATTR_INDEX_1469 = 0;
    public static final int ATTR_INDEX_1470 = 2;
    public static final int ATTR_INDEX_1471 = 40;
    public static final int ATTR_INDEX_1472 = 7;
    public static final int ATTR_INDEX_1473 = 2;
    public static final int ATTR_INDEX_1474 = 0;
    public static final int ATTR_INDEX_1475 = 1;
    public static final int ATTR_INDEX_1476 = 56;
    public static final int ATTR_INDEX_1477 = 4;
    public static final int ATTR_INDEX_1478 = 11;
    public static final int ATTR_INDEX_1479 = 8;
    public static final int ATTR_INDEX_1480 = 3;
    public static final int ATTR_INDEX_1481 = 5;
    public static final int ATTR_INDEX_1482 = 5;
    public static final int ATTR_INDEX_1483 = 14;
    public static final int ATTR_INDEX_1484 = 26;
    public static final int ATTR_INDEX_1485 = 12;
    public static final int ATTR_INDEX_1486 = 17;
    public static final int ATTR_INDEX_1487 = 16;
    public static final int ATTR_INDEX_1488 = 24;
    public static final int ATTR_INDEX_1489 = 22;
    public static final int ATTR_INDEX_1490 = 31;
    public static final int ATTR_INDEX_1491 = 77;
    public static final int ATTR_INDEX_1492 = 11;
    public static final int ATTR_INDEX_1493 = 1;
    public static final int ATTR_INDEX_1494 = 0;
    public static final int ATTR_INDEX_1495 = 28;
    public static final int ATTR_INDEX_1496 = 15;
    public static final int ATTR_INDEX_1497 = 1;
    public static final int ATTR_INDEX_1498 = 48;
    public static final int ATTR_INDEX_1499 = 3;
    public static final int ATTR_INDEX_1500 = 1;
    public static final int ATTR_INDEX_1501 = 106;
    public static final int ATTR_INDEX_1502 = 35;
    public static final int ATTR_INDEX_1503 = 2;
    public static final int ATTR_INDEX_1504 = 1;
    public static final int ATTR_INDEX_1505 = 65;
    public static final int ATTR_INDEX_1506 = 4;
    public static final int ATTR_INDEX_1507 = 9;
    public static final int ATTR_INDEX_1508 = 3;
    public static final int ATTR_INDEX_1509 = 5;
    public static final int ATTR_INDEX_1510 = 2;
    public static final int ATTR_INDEX_1511 = 1;
    public static final int ATTR_INDEX_1512 = 87;
    public static final int ATTR_INDEX_1513 = 5;
    public static final int ATTR_INDEX_1514 = 13;
    public static final int ATTR_INDEX_1515 = 5;
    public static final int ATTR_INDEX_1516 = 19;
    public static final int ATTR_INDEX_1517 = 6;
    public static final int ATTR_INDEX_1518 = 3;
    public static final int ATTR_INDEX_1519 = 4;
    public static final int ATTR_INDEX_1520 = 2;
    public static final int ATTR_INDEX_1521 = 0;
    public static final int ATTR_INDEX_1522 = 2;
    public static final int ATTR_INDEX_1523 = 38;
    public static final int ATTR_INDEX_1524 = 7;
    public static final int ATTR_INDEX_1525 = 2;
    public static final int ATTR_INDEX_1526 = 0;
    public static final int ATTR_INDEX_1527 = 55;
    public static final int ATTR_INDEX_1528 = 4;
    public static final int ATTR_INDEX_1529 = 11;
    public static final int ATTR_INDEX_1530 = 6;
    public static final int ATTR_INDEX_1531 = 8;
    public static final int ATTR_INDEX_1532 = 3;
    public static final int ATTR_INDEX_1533 = 5;
    public static final int ATTR_INDEX_1534 = 14;
    public static final int ATTR_INDEX_1535 = 26;
    public static final int ATTR_INDEX_1536 = 17;
    public static final int ATTR_INDEX_1537 = 16;
    public static final int ATTR_INDEX_1538 = 24;
    public static final int ATTR_INDEX_1539 = 9;
    public static final int ATTR_INDEX_1540 = 21;
    public static final int ATTR_INDEX_1541 = 30;
    public static final int ATTR_INDEX_1542 = 1;
    public static final int ATTR_INDEX_1543 = 74;
    public static final int ATTR_INDEX_1544 = 11;
    public static final int ATTR_INDEX_1545 = 0;
    public static final int ATTR_INDEX_1546 = 3;
    public static final int ATTR_INDEX_1547 = 15;
    public static final int ATTR_INDEX_1548 = 46;
    public static final int ATTR_INDEX_1549 = 3;
    public static final int ATTR_INDEX_1550 = 1;
    public static final int ATTR_INDEX_1551 = 103;
    public static final int ATTR_INDEX_1552 = 2;
    public static final int ATTR_INDEX_1553 = 1;
    public static final int ATTR_INDEX_1554 = 63;
    public static final int ATTR_INDEX_1555 = 7;
    public static final int ATTR_INDEX_1556 = 4;
    public static final int ATTR_INDEX_1557 = 9;
    public static final int ATTR_INDEX_1558 = 3;
    public static final int ATTR_INDEX_1559 = 6;
    public static final int ATTR_INDEX_1560 = 3;
    public static final int ATTR_INDEX_1561 = 7;
    public static final int ATTR_INDEX_1562 = 1;
    public static final int ATTR_INDEX_1563 = 91;
    public static final int ATTR_INDEX_1564 = 5;
    public static final int ATTR_INDEX_1565 = 13;
    public static final int ATTR_INDEX_1566 = 5;
    public static final int ATTR_INDEX_1567 = 19;
    public static final int ATTR_INDEX_1568 = 7;
    public static final int ATTR_INDEX_1569 = 3;
    public static final int ATTR_INDEX_1570 = 4;
    public static final int ATTR_INDEX_1571 = 10;
    public static final int ATTR_INDEX_1572 = 12;
    public static final int ATTR_INDEX_1573 = 2;
    public static final int ATTR_INDEX_1574 = 0;
    public static final int ATTR_INDEX_1575 = 2;
    public static final int ATTR_INDEX_1576 = 40;
    public static final int ATTR_INDEX_1577 = 7;
    public static final int ATTR_INDEX_1578 = 2;
    public static final int ATTR_INDEX_1579 = 0;
    public static final int ATTR_INDEX_1580 = 57;
    public static final int ATTR_INDEX_1581 = 4;
    public static final int ATTR_INDEX_1582 = 11;
    public static final int ATTR_INDEX_1583 = 6;
    public static final int ATTR_INDEX_1584 = 8;
    public static final int ATTR_INDEX_1585 = 3;
    public static final int ATTR_INDEX_1586 = 5;
    public static final int ATTR_INDEX_1587 = 14;
    public static final int ATTR_INDEX_1588 = 26;
    public static final int ATTR_INDEX_1589 = 13;
    public static final int ATTR_INDEX_1590 = 18;
    public static final int ATTR_INDEX_1591 = 16;
    public static final int ATTR_INDEX_1592 = 24;
    public static final int ATTR_INDEX_1593 = 10;
    public static final int ATTR_INDEX_1594 = 22;
    public static final int ATTR_INDEX_1595 = 31;
    public static final int ATTR_INDEX_1596 = 1;
    public static final int ATTR_INDEX_1597 = 78;
    public static final int ATTR_INDEX_1598 = 11;
    public static final int ATTR_INDEX_1599 = 1;
    public static final int ATTR_INDEX_1600 = 0;
    public static final int ATTR_INDEX_1601 = 28;
    public static final int ATTR_INDEX_1602 = 4;
    public static final int ATTR_INDEX_1603 = 15;
    public static final int ATTR_INDEX_1604 = 1;
    public static final int ATTR_INDEX_1605 = 49;
    public static final int ATTR_INDEX_1606 = 3;
    public static final int ATTR_INDEX_1607 = 1;
    /**
     * Value 107 fits only STYLEABLE_19, _37 and _40. It reads 2130969193 from STYLEABLE_40 but
     * 2130969488 from STYLEABLE_37, another case where one index gives different ids in arrays
     * with similar contents.
     */
    public static final int ATTR_INDEX_1608 = 107;
    public static final int ATTR_INDEX_1609 = 2;
    public static final int ATTR_INDEX_1610 = 1;
    public static final int ATTR_INDEX_1611 = 65;
    public static final int ATTR_INDEX_1612 = 7;
    public static final int ATTR_INDEX_1613 = 4;
    public static final int ATTR_INDEX_1614 = 9;

    /**
     * 29 ids in ascending order, all above two billion, so valid indices run from 0 to 28. Slots 3
     * to 8 hold 2130968796 to 2130968801, the same ids that STYLEABLE_141 keeps at slots 5 to 10.
     * The same id is therefore reached through different index values in the two arrays.
     */
    public static final int[] STYLEABLE_1 = {2130968647, 2130968654, 2130968655, 2130968796, 2130968797, 2130968798, 2130968799,
            2130968800, 2130968801, 2130968837, 2130968861, 2130968862, 2130968888, 2130968992, 2130968998, 2130969004,
            2130969005, 2130969008, 2130969021, 2130969036, 2130969145, 2130969214, 2130969261, 2130969278, 2130969279,
            2130969363, 2130969366, 2130969459, 2130969469};
    /**
     * A single entry, 16842931, so only index 0 is valid. STYLEABLE_42 and STYLEABLE_71 also begin
     * with this id, so index 0 reads the same value from all three arrays.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    /**
     * A single entry, 16843071. STYLEABLE_27 holds the same id at slot 0, and STYLEABLE_37 holds
     * it at slot 11.
     */
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * Empty, with length 0, so every index, 0 included, is out of bounds, and a loop over it runs
     * zero times.
     */
    public static final int[] STYLEABLE_4 = {};
    /**
     * Six ids. Five of them (2130968647, 2130968654, 2130968992, 2130969366, 2130969469) also
     * appear in STYLEABLE_1, but 2130968759 at slot 2 does not. Only slots 0 and 1 match between
     * the two arrays.
     */
    public static final int[] STYLEABLE_5 = {2130968647, 2130968654, 2130968759, 2130968992, 2130969366, 2130969469};
    public static final int[] STYLEABLE_6 = {2130968912, 2130969022};
    /**
     * Eight entries: one id below twenty million at slot 0, then seven ids above two billion in
     * ascending order. Arrays here that mix the two ranges put the smaller values first, so
     * indices into the low range come before indices into the high range.
     */
    public static final int[] STYLEABLE_7 = {16842994, 2130968701, 2130968702, 2130969134, 2130969135, 2130969211, 2130969325,
            2130969327};
    /**
     * Same six ids, in the same order, as STYLEABLE_127. The two initializers create two distinct
     * arrays, so == reports them different while Arrays.equals reports them equal, and a write
     * into one does not show in the other.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two entries, 16842960 then 16843161. STYLEABLE_10 starts with 16843161 and STYLEABLE_128
     * holds only that id, so it is slot 1 here but slot 0 in those two arrays.
     */
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Three ids below twenty million come before five above two billion. Indices 0 to 2 read the
     * first group and indices 3 to 7 read the second.
     */
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130968888, 2130968913, 2130969125, 2130969126,
            2130969357};
    public static final int[] STYLEABLE_12 = {2130969351, 2130969352, 2130969354, 2130969355};
    public static final int[] STYLEABLE_13 = {2130969123, 2130969124};
    /**
     * A second empty array; like STYLEABLE_4, it has no valid index.
     */
    public static final int[] STYLEABLE_14 = {};
    public static final int[] STYLEABLE_15 = {16843033, 2130969342, 2130969457, 2130969458};
    public static final int[] STYLEABLE_16 = {16843074, 2130969454, 2130969455, 2130969456};
    /**
     * Seven ids, all below twenty million, in ascending order; valid indices run from 0 to 6.
     */
    public static final int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries: 16842804 at slot 0, followed by 21 ascending ids above two billion.
     * STYLEABLE_130 consists of four of these, 2130968870, 2130968871, 2130968875 and 2130968878,
     * which sit here at slots 6, 7, 10 and 13 but at slots 0 to 3 there.
     */
    public static final int[] STYLEABLE_18 = {16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968870,
            2130968871, 2130968872, 2130968873, 2130968875, 2130968876, 2130968877, 2130968878, 2130968891, 2130968935,
            2130968964, 2130968973, 2130969059, 2130969128, 2130969412, 2130969440};
    /**
     * The longest array here, with 127 entries, so valid indices run from 0 to 126; this covers
     * every index constant above, the largest of which is 126. Slot 0 is 16842839, slot 1 is
     * 16842926, and slots 2 onward rise from 2130968576 to 2130969521. Any index from 112 to 126
     * fits no other array declared in this class.
     */
    public static final int[] STYLEABLE_19 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968633, 2130968677, 2130968694, 2130968695,
            2130968696, 2130968697, 2130968698, 2130968704, 2130968705, 2130968721, 2130968728, 2130968765, 2130968766,
            2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968778, 2130968779, 2130968786, 2130968809,
            2130968852, 2130968857, 2130968858, 2130968863, 2130968865, 2130968880, 2130968881, 2130968884, 2130968885,
            2130968887, 2130969004, 2130969020, 2130969130, 2130969131, 2130969132, 2130969133, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969238, 2130969239,
            2130969240, 2130969260, 2130969262, 2130969283, 2130969285, 2130969286, 2130969287, 2130969304, 2130969307,
            2130969309, 2130969310, 2130969339, 2130969340, 2130969378, 2130969423, 2130969425, 2130969426, 2130969427,
            2130969429, 2130969430, 2130969431, 2130969432, 2130969435, 2130969436, 2130969471, 2130969472, 2130969473,
            2130969474, 2130969502, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
            2130969519, 2130969520, 2130969521};
    /**
     * Two entries, one from each range. Its id above two billion, 2130969309, also lies inside
     * STYLEABLE_19.
     */
    public static final int[] STYLEABLE_20 = {16843534, 2130969309};
    public static final int[] STYLEABLE_21 = {2130968648, 2130968658, 2130968660, 2130969006, 2130969171, 2130969219, 2130969501};
    /**
     * Eleven entries. Its last three, 2130969232, 2130969234 and 2130969235 at slots 8 to 10, make
     * up all of STYLEABLE_60, where they sit at slots 0 to 2.
     */
    public static final int[] STYLEABLE_22 = {2130968656, 2130968888, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927,
            2130968999, 2130969232, 2130969234, 2130969235};
    public static final int[] STYLEABLE_23 = {2130968656, 2130968888, 2130969028, 2130969031, 2130969033, 2130969034, 2130969037,
            2130969049, 2130969050, 2130969051, 2130969058, 2130969178};
    /**
     * Thirteen entries with 16843840 at slot 0. Its last two, 2130969312 and 2130969315 at slots
     * 11 and 12, are also the whole of STYLEABLE_86.
     */
    public static final int[] STYLEABLE_24 = {16843840, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671,
            2130968673, 2130968674, 2130968675, 2130968987, 2130969312, 2130969315};
    public static final int[] STYLEABLE_25 = {2130968621};
    public static final int[] STYLEABLE_26 = {2130969282, 2130969317};
    /**
     * Thirteen entries: 16843071 and 16843072 first, then eleven ids above two billion. Slot 0
     * therefore matches the only entry of STYLEABLE_3.
     */
    public static final int[] STYLEABLE_27 = {16843071, 16843072, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713,
            2130968714, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806};
    /**
     * Six entries. STYLEABLE_133 and _134 contain all six but insert 16843627 and 16843628 after
     * the first three, so 2130968860 is slot 3 here but slot 5 there.
     */
    public static final int[] STYLEABLE_28 = {16843247, 16843248, 16843249, 2130968860, 2130969372, 2130969373};
    public static final int[] STYLEABLE_29 = {16843016, 2130968718, 2130968719, 2130968720};
    /**
     * 41 entries, valid indices 0 to 40: six ids below twenty million at slots 0 to 5, then 35
     * above two billion. Slot 36 holds 2130969312, which is slot 0 in STYLEABLE_86 and
     * STYLEABLE_119.
     */
    public static final int[] STYLEABLE_30 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968724, 2130968725,
            2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968736,
            2130968737, 2130968738, 2130968739, 2130968744, 2130968745, 2130968746, 2130968748, 2130968752, 2130968753,
            2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968902, 2130968997, 2130969009, 2130969014,
            2130969294, 2130969312, 2130969315, 2130969321, 2130969437, 2130969441};
    /**
     * Seven entries. 2130969311 and 2130969330 sit here at slots 4 and 6 and also appear in
     * STYLEABLE_79, at slots 1 and 2 there.
     */
    public static final int[] STYLEABLE_31 = {2130968723, 2130968740, 2130968741, 2130968742, 2130969311, 2130969328, 2130969330};
    /**
     * 23 entries in runs: 2130968634 to 2130968640, 2130968936 to 2130968942, 2130968977 to
     * 2130968981, and 2130968983 to 2130968985, then 2130969147. The gap in the third run,
     * 2130968982, is absent here.
     */
    public static final int[] STYLEABLE_32 = {2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640,
            2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968977, 2130968978,
            2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130969147};
    public static final int[] STYLEABLE_33 = {2130968762, 2130968763, 2130968807, 2130968914, 2130968915, 2130968916, 2130968917,
            2130968918, 2130968919, 2130968920, 2130969174, 2130969299, 2130969301, 2130969358, 2130969459, 2130969460,
            2130969470};
    public static final int[] STYLEABLE_34 = {2130969067, 2130969068};
    /**
     * Five entries: three ids below twenty million at slots 0 to 2, then two above two billion at
     * slots 3 and 4.
     */
    public static final int[] STYLEABLE_35 = {16843173, 16843551, 16844359, 2130968622, 2130969055};
    public static final int[] STYLEABLE_36 = {16843015, 2130968699, 2130968706, 2130968707};
    /**
     * 110 entries, valid indices 0 to 109, opening with 27 ids below twenty million. STYLEABLE_40
     * holds the same ids plus 16843189, 16843190 and 2130968851, and lacks this array's last id,
     * 2130969503. From slot 13, where STYLEABLE_40 inserts 16843189, the two arrays disagree at
     * equal indices.
     */
    public static final int[] STYLEABLE_37 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625,
            2130968662, 2130968663, 2130968664, 2130968716, 2130968791, 2130968792, 2130968869, 2130968944, 2130968945,
            2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
            2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130969069, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969192, 2130969193, 2130969246, 2130969254, 2130969488, 2130969490,
            2130969503};
    /**
     * 91 entries, valid indices 0 to 90, so index constants of 91 and above never fit it. It
     * shares many ids with STYLEABLE_37 but also holds some that STYLEABLE_37 does not: 16842965
     * to 16842969, 16843699, 16843700, 2130968788, 2130969061 and 2130969122.
     */
    public static final int[] STYLEABLE_38 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968662, 2130968663, 2130968664, 2130968716,
            2130968788, 2130968791, 2130968792, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
            2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130969061, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969122};
    public static final int[] STYLEABLE_39 = {2130968794, 2130969258};
    /**
     * 112 entries, valid indices 0 to 111, beginning with 29 ids below twenty million.
     * STYLEABLE_19 is the only longer array, so indices 110 and 111 fit just these two.
     */
    public static final int[] STYLEABLE_40 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968625, 2130968662, 2130968663, 2130968664, 2130968716, 2130968791, 2130968792, 2130968851,
            2130968869, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
            2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961,
            2130968962, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969192, 2130969193, 2130969246,
            2130969254, 2130969488, 2130969490};
    public static final int[] STYLEABLE_41 = {2130969054, 2130969356};
    /**
     * Seven entries starting with 16842931, the only entry of STYLEABLE_2, so index 0 reads the
     * same id from both arrays.
     */
    public static final int[] STYLEABLE_42 = {16842931, 2130969064, 2130969065, 2130969066, 2130969111, 2130969120, 2130969121};
    /**
     * Nine entries: 2130968632, then 2130968831 to 2130968836, then 2130968838 and 2130968839. The
     * skipped 2130968837 is held by STYLEABLE_1.
     */
    public static final int[] STYLEABLE_43 = {2130968632, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836,
            2130968838, 2130968839};
    public static final int[] STYLEABLE_44 = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968853, 2130968854,
            2130968855, 2130968859, 2130969216, 2130969263};
    public static final int[] STYLEABLE_45 = {2130968630, 2130968631, 2130968661, 2130968764, 2130968874, 2130968986, 2130969338,
            2130969444};
    /**
     * A single id, 2130969499, which STYLEABLE_73 also holds as its last entry, at slot 4.
     */
    public static final int[] STYLEABLE_46 = {2130969499};
    public static final int[] STYLEABLE_47 = {2130968888, 2130968921, 2130968997, 2130969321, 2130969326};
    /**
     * Two consecutive ids, 2130968665 and 2130968666. STYLEABLE_50 keeps only the first, so index
     * 0 agrees between the two arrays and index 1 exists only here.
     */
    public static final int[] STYLEABLE_48 = {2130968665, 2130968666};
    /**
     * 17 entries: 16842766 at slot 0, then 16 ascending ids above two billion.
     */
    public static final int[] STYLEABLE_49 = {16842766, 2130968656, 2130968657, 2130968676, 2130968888, 2130968902, 2130968928,
            2130968929, 2130968997, 2130969007, 2130969173, 2130969277, 2130969294, 2130969312, 2130969315, 2130969321,
            2130969497};
    /**
     * Holds only 2130968665, the first entry of STYLEABLE_48.
     */
    public static final int[] STYLEABLE_50 = {2130968665};
    public static final int[] STYLEABLE_51 = {2130969045, 2130969129};
    /**
     * Seven consecutive ids, 2130968965 to 2130968971, so slot i holds 2130968965 + i for i from 0
     * to 6; slot 6, for example, is 2130968971.
     */
    public static final int[] STYLEABLE_52 = {2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971};
    /**
     * Ten entries. The five ids below twenty million, 16844082 to 16844144, fill slots 0 to 4, and
     * the five above two billion fill slots 5 to 9.
     */
    public static final int[] STYLEABLE_53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968963, 2130968972,
            2130968973, 2130968974, 2130969495};
    public static final int[] STYLEABLE_54 = {16843017, 16843264, 2130968975};
    /**
     * Three entries. STYLEABLE_56 drops the middle one, 16842960, so 16842961 is slot 2 here but
     * slot 1 there.
     */
    public static final int[] STYLEABLE_55 = {16842755, 16842960, 16842961};
    /**
     * The entries of STYLEABLE_55 without its slot 1, so the indices of this array and that one
     * agree only at 0.
     */
    public static final int[] STYLEABLE_56 = {16842755, 16842961};
    /**
     * Twelve ids, all below twenty million, ending with the run 16844048 to 16844051 at slots 8 to
     * 11.
     */
    public static final int[] STYLEABLE_57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_58 = {16843173, 16844052};
    public static final int[] STYLEABLE_59 = {2130968624, 2130968693, 2130968808, 2130968828, 2130969230, 2130969295, 2130969296,
            2130969297, 2130969505};
    /**
     * Three ids equal to the last three entries of STYLEABLE_22, which holds them at slots 8 to
     * 10.
     */
    public static final int[] STYLEABLE_60 = {2130969232, 2130969234, 2130969235};
    /**
     * 18 entries. Slots 1 to 11, 16843552 through 16843840, are exactly the contents of
     * STYLEABLE_143. This array also holds 16843552 and 16843553, which STYLEABLE_62 and _67 omit,
     * so an id such as 16843554 sits at slot 3 here but slot 1 there.
     */
    public static final int[] STYLEABLE_61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968830, 2130968982, 2130969192, 2130969194, 2130969488,
            2130969490};
    /**
     * 20 entries that match STYLEABLE_67 in slots 0 to 15. At slot 16 this array holds 2130969507
     * and that one holds 2130969506. From there to the end the shared ids sit one slot apart, and
     * only this array has 2130969510.
     */
    public static final int[] STYLEABLE_62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968830, 2130968982, 2130969192, 2130969194, 2130969488, 2130969490, 2130969507,
            2130969508, 2130969509, 2130969510};
    /**
     * STYLEABLE_63, _64 and _65 are all empty, so each has length 0 and no valid index.
     */
    public static final int[] STYLEABLE_63 = {};
    public static final int[] STYLEABLE_64 = {};
    public static final int[] STYLEABLE_65 = {};
    public static final int[] STYLEABLE_66 = {2130968830, 2130968869, 2130968982, 2130969053, 2130969194, 2130969246, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969331, 2130969488};
    /**
     * Slot 16 here is 2130969506, which STYLEABLE_62 does not contain. Indices 16 to 19 therefore
     * read different ids from the two arrays even though slots 0 to 15 match.
     */
    public static final int[] STYLEABLE_67 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968830, 2130968982, 2130969192, 2130969194, 2130969488, 2130969490, 2130969506,
            2130969507, 2130969508, 2130969509};
    public static final int[] STYLEABLE_68 = {2130968982, 2130969194, 2130969195, 2130969196, 2130969221, 2130969223, 2130969224,
            2130969492, 2130969493, 2130969494};
    /**
     * 68 entries, valid indices 0 to 67, with nine ids below twenty million at slots 0 to 8. Its
     * run from 2130969069 to 2130969110 skips 2130969100, which STYLEABLE_37, _38 and _40 include,
     * so positions within that run cannot be carried over from those arrays.
     */
    public static final int[] STYLEABLE_69 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968662, 2130968663, 2130968664, 2130968716, 2130968791, 2130968792, 2130969069, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969118, 2130969119, 2130969172, 2130969176, 2130969180, 2130969182};
    public static final int[] STYLEABLE_70 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968862, 2130968864,
            2130969177, 2130969320};
    /**
     * Four entries, all below twenty million, starting with the only entry of STYLEABLE_2.
     */
    public static final int[] STYLEABLE_71 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_72 = {16843436, 16843437};
    /**
     * Five entries. Its first four, in the same order, are all of STYLEABLE_98, and its last,
     * 2130969499, is the only entry of STYLEABLE_46.
     */
    public static final int[] STYLEABLE_73 = {16842930, 16843256, 2130968903, 2130968904, 2130969499};
    public static final int[] STYLEABLE_74 = {2130968749, 2130969018, 2130969019};
    /**
     * Four consecutive ids, 2130968649 to 2130968652, at slots 0 to 3.
     */
    public static final int[] STYLEABLE_75 = {2130968649, 2130968650, 2130968651, 2130968652};
    /**
     * Five consecutive ids, 2130969148 to 2130969152, so slot i holds 2130969148 + i.
     */
    public static final int[] STYLEABLE_76 = {2130969148, 2130969149, 2130969150, 2130969151, 2130969152};
    /**
     * Only 16843296, which STYLEABLE_116 holds at slot 2.
     */
    public static final int[] STYLEABLE_77 = {16843296};
    /**
     * 21 entries, valid indices 0 to 20. Its last four slots, 17 to 20, equal the whole of
     * STYLEABLE_119. Slot 8 holds 2130968816, the id that STYLEABLE_118 skips.
     */
    public static final int[] STYLEABLE_78 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657,
            2130968816, 2130968888, 2130969008, 2130969010, 2130969011, 2130969012, 2130969015, 2130969016, 2130969294,
            2130969312, 2130969315, 2130969359, 2130969360};
    public static final int[] STYLEABLE_79 = {2130968722, 2130969311, 2130969330};
    public static final int[] STYLEABLE_80 = {16843277, 2130968840, 2130968841, 2130968842, 2130968843, 2130969284, 2130969522,
            2130969523, 2130969524};
    public static final int[] STYLEABLE_81 = {16843191, 16843192, 16843193, 16843194, 2130969029, 2130969038, 2130969039,
            2130969046, 2130969047, 2130969051};
    /**
     * Ten entries. Like STYLEABLE_78, it ends with 2130969359 and 2130969360, but 2130969353 sits
     * between those and 2130969315. The four ids of STYLEABLE_119 are therefore not contiguous
     * here.
     */
    public static final int[] STYLEABLE_82 = {16843237, 2130968711, 2130968724, 2130968726, 2130969294, 2130969312, 2130969315,
            2130969353, 2130969359, 2130969360};
    /**
     * Same two ids, in the same order, as STYLEABLE_85, but a separate array object. Its slot 1,
     * 2130969498, is also the only entry of STYLEABLE_132.
     */
    public static final int[] STYLEABLE_83 = {2130968706, 2130969498};
    /**
     * Thirteen consecutive ids from 2130969198 to 2130969210, so slot i holds 2130969198 + i; slot
     * 12, for example, is 2130969210.
     */
    public static final int[] STYLEABLE_84 = {2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210};
    public static final int[] STYLEABLE_85 = {2130968706, 2130969498};
    /**
     * Two ids, 2130969312 and 2130969315, which also appear together, at various positions, in
     * STYLEABLE_24, _30, _49, _78, _82, _119 and _139.
     */
    public static final int[] STYLEABLE_86 = {2130969312, 2130969315};
    /**
     * Two entries. STYLEABLE_88 holds the same pair after an extra leading 16842804, so each id's
     * index there is one higher than here.
     */
    public static final int[] STYLEABLE_87 = {16844159, 2130969128};
    public static final int[] STYLEABLE_88 = {16842804, 16844159, 2130969128};
    /**
     * Six ids below twenty million. STYLEABLE_90 contains the first five but not 16843232.
     */
    public static final int[] STYLEABLE_89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries, valid indices 0 to 22: 13 ids below twenty million, then 10 above two billion.
     */
    public static final int[] STYLEABLE_90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968623,
            2130968795, 2130969015, 2130969016, 2130969220, 2130969319, 2130969476};
    public static final int[] STYLEABLE_91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969276,
            2130969361};
    /**
     * Six consecutive ids, 2130969183 to 2130969188, so slot i holds 2130969183 + i.
     */
    public static final int[] STYLEABLE_92 = {2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188};
    public static final int[] STYLEABLE_93 = {2130968625, 2130968869, 2130969191, 2130969193, 2130969246, 2130969488};
    public static final int[] STYLEABLE_94 = {2130969222, 2130969225};
    public static final int[] STYLEABLE_95 = {2130968628, 2130968829, 2130969061, 2130969189, 2130969192, 2130969322};
    public static final int[] STYLEABLE_96 = {2130968844, 2130969062};
    /**
     * Three consecutive ids, 2130969409 to 2130969411, at slots 0 to 2.
     */
    public static final int[] STYLEABLE_97 = {2130969409, 2130969410, 2130969411};
    /**
     * Four entries equal to the first four of STYLEABLE_73. Indices 0 to 3 read the same ids from
     * both arrays, and only STYLEABLE_73 has a slot 4.
     */
    public static final int[] STYLEABLE_98 = {16842930, 16843256, 2130968903, 2130968904};
    /**
     * 21 entries: three ids below twenty million at slots 0 to 2, then 18 above two billion.
     */
    public static final int[] STYLEABLE_99 = {16842964, 16842973, 16843039, 2130968888, 2130968991, 2130969028, 2130969030,
            2130969032, 2130969033, 2130969034, 2130969035, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969048, 2130969051, 2130969178};
    public static final int[] STYLEABLE_100 = {2130968751, 2130969408};
    public static final int[] STYLEABLE_101 = {2130968866, 2130968867, 2130968868, 2130969127, 2130969168, 2130969175, 2130969197,
            2130969217, 2130969226, 2130969477, 2130969478, 2130969479};
    public static final int[] STYLEABLE_102 = {16843126, 16843465, 2130969229};
    public static final int[] STYLEABLE_103 = {2130969350};
    /**
     * 36 entries, valid indices 0 to 35. The 16 ids below twenty million at slots 0 to 15 end with
     * 16844124 and 16844129. The 20 ids above two billion that follow end with 2130969511.
     */
    public static final int[] STYLEABLE_104 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968618, 2130968620,
            2130968847, 2130968850, 2130968892, 2130968893, 2130968976, 2130969008, 2130969013, 2130969027, 2130969052,
            2130969060, 2130969227, 2130969253, 2130969308, 2130969318, 2130969329, 2130969371, 2130969459, 2130969511};
    /**
     * Same four ids, in the same order, as STYLEABLE_106, but a separate array object.
     */
    public static final int[] STYLEABLE_105 = {16842994, 16843049, 16843050, 2130968619};
    public static final int[] STYLEABLE_106 = {16842994, 16843049, 16843050, 2130968619};
    public static final int[] STYLEABLE_107 = {16843239, 2130969023, 2130969228};
    /**
     * Four entries. Its last two, 2130969172 and 2130969176, also appear in STYLEABLE_69, at slots
     * 64 and 65 there.
     */
    public static final int[] STYLEABLE_108 = {16843039, 16843040, 2130969172, 2130969176};
    /**
     * 16 entries, including the run 2130969264 to 2130969272 at slots 4 to 12.
     */
    public static final int[] STYLEABLE_109 = {2130968717, 2130968856, 2130968882, 2130968886, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969306, 2130969376, 2130969377};
    /**
     * Five entries. Slot 2 holds 2130969100, the id that STYLEABLE_69 leaves out of its run.
     */
    public static final int[] STYLEABLE_110 = {16842972, 16843551, 2130969100, 2130969192, 2130969503};
    public static final int[] STYLEABLE_111 = {2130969500};
    public static final int[] STYLEABLE_112 = {2130969231, 2130969237};
    public static final int[] STYLEABLE_113 = {16842948, 16842987, 16842993, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968934, 2130969063, 2130969293, 2130969337, 2130969343};
    public static final int[] STYLEABLE_114 = {2130969024};
    public static final int[] STYLEABLE_115 = {2130968672};
    /**
     * 17 entries: four ids below twenty million first, with 16843296 at slot 2, then 13 above two
     * billion.
     */
    public static final int[] STYLEABLE_116 = {16842970, 16843039, 16843296, 16843364, 2130968752, 2130968787, 2130968845,
            2130968988, 2130969017, 2130969060, 2130969280, 2130969281, 2130969302, 2130969303, 2130969362, 2130969370,
            2130969504};
    public static final int[] STYLEABLE_117 = {16842994, 16843062, 2130968613, 2130969179, 2130969305, 2130969323, 2130969496};
    /**
     * Ten ids from 2130968811 to 2130968821, with 2130968816 left out. Slot i holds 2130968811 + i
     * up to slot 4, and 2130968812 + i from slot 5 on; slot 5, for example, is 2130968817.
     */
    public static final int[] STYLEABLE_118 = {2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818,
            2130968819, 2130968820, 2130968821};
    /**
     * Four ids equal to the last four entries of STYLEABLE_78, which holds them at slots 17 to 20.
     */
    public static final int[] STYLEABLE_119 = {2130969312, 2130969315, 2130969359, 2130969360};
    public static final int[] STYLEABLE_120 = {2130968703, 2130968782, 2130969298};
    /**
     * 19 entries, valid indices 0 to 18: five ids below twenty million at slots 0 to 4, then 14
     * above two billion.
     */
    public static final int[] STYLEABLE_121 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130968989, 2130968990,
            2130969056, 2130969057, 2130969445, 2130969446, 2130969447, 2130969451, 2130969452, 2130969453, 2130969481,
            2130969482, 2130969483, 2130969484};
    public static final int[] STYLEABLE_122 = {2130969333, 2130969334, 2130969335};
    public static final int[] STYLEABLE_123 = {16843039, 2130968610, 2130968626, 2130968653, 2130968656, 2130968657, 2130968888,
            2130969169};
    public static final int[] STYLEABLE_124 = {2130969336};
    public static final int[] STYLEABLE_125 = {16842930, 16843126, 16843131, 16843362, 2130969261};
    /**
     * Two entries. Its id above two billion, 2130968793, is also slot 0 of STYLEABLE_145.
     */
    public static final int[] STYLEABLE_126 = {16842960, 2130968793};
    /**
     * Same six ids, in the same order, as STYLEABLE_8.
     */
    public static final int[] STYLEABLE_127 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Only 16843161, which is slot 1 of STYLEABLE_9 and slot 0 of STYLEABLE_10.
     */
    public static final int[] STYLEABLE_128 = {16843161};
    public static final int[] STYLEABLE_129 = {2130968846};
    /**
     * Four ids that STYLEABLE_18 holds at slots 6, 7, 10 and 13.
     */
    public static final int[] STYLEABLE_130 = {2130968870, 2130968871, 2130968875, 2130968878};
    /**
     * 14 entries, valid indices 0 to 13: three ids below twenty million, then eleven above two
     * billion.
     */
    public static final int[] STYLEABLE_131 = {16843044, 16843045, 16843074, 2130969324, 2130969341, 2130969374, 2130969375,
            2130969379, 2130969448, 2130969449, 2130969450, 2130969480, 2130969485, 2130969486};
    /**
     * Only 2130969498, the slot 1 entry of both STYLEABLE_83 and STYLEABLE_85.
     */
    public static final int[] STYLEABLE_132 = {2130969498};
    /**
     * Ten entries, identical in content and order to STYLEABLE_134. Both contain every id of
     * STYLEABLE_28.
     */
    public static final int[] STYLEABLE_133 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968860, 2130969372,
            2130969373, 2130969380, 2130969381};
    public static final int[] STYLEABLE_134 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968860, 2130969372,
            2130969373, 2130969380, 2130969381};
    public static final int[] STYLEABLE_135 = {16842754, 16842994, 16843087};
    /**
     * 25 ids covering 2130969382 to 2130969407 except 2130969404. Slot i holds 2130969382 + i
     * through slot 21 and 2130969383 + i from slot 22 on, so the last slot, 24, is 2130969407.
     */
    public static final int[] STYLEABLE_136 = {2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969405, 2130969406, 2130969407};
    /**
     * 16 entries: twelve ids below twenty million at slots 0 to 11, then four above two billion at
     * slots 12 to 15. STYLEABLE_18 also holds those four, at slots 16, 17, 20 and 21.
     */
    public static final int[] STYLEABLE_137 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130968964, 2130968973, 2130969412, 2130969440};
    public static final int[] STYLEABLE_138 = {2130969438};
    /**
     * 62 entries, valid indices 0 to 61: three ids below twenty million, then 59 above two billion
     * ending with 2130969369. Slots 52 and 53 hold 2130969312 and 2130969315.
     */
    public static final int[] STYLEABLE_139 = {16842766, 16842906, 16843088, 2130968682, 2130968683, 2130968684, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968822, 2130968823,
            2130968824, 2130968825, 2130968826, 2130968827, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968993,
            2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969003, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969255, 2130969256, 2130969257, 2130969273, 2130969274, 2130969275,
            2130969312, 2130969315, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969367, 2130969368,
            2130969369};
    public static final int[] STYLEABLE_140 = {16842804, 2130968900, 2130968901};
    /**
     * 30 entries, valid indices 0 to 29, with two ids below twenty million at slots 0 and 1. It
     * ends with the run 2130969461 to 2130969468 at slots 22 to 29.
     */
    public static final int[] STYLEABLE_141 = {16842927, 16843072, 2130968700, 2130968760, 2130968761, 2130968796, 2130968797,
            2130968798, 2130968799, 2130968800, 2130968801, 2130969145, 2130969146, 2130969170, 2130969178, 2130969212,
            2130969213, 2130969261, 2130969363, 2130969364, 2130969365, 2130969459, 2130969461, 2130969462, 2130969463,
            2130969464, 2130969465, 2130969466, 2130969467, 2130969468};
    public static final int[] STYLEABLE_142 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656};
    /**
     * Eleven ids below twenty million, the same values in the same order as slots 1 to 11 of
     * STYLEABLE_61, so index i here matches index i + 1 there.
     */
    public static final int[] STYLEABLE_143 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840};
    public static final int[] STYLEABLE_144 = {16842960, 2130968646, 2130968789, 2130968790, 2130968883, 2130969062, 2130969190,
            2130969246, 2130969344, 2130969487, 2130969489};
    public static final int[] STYLEABLE_145 = {2130968793, 2130969289, 2130969290, 2130969291, 2130969292};
    public static final int[] STYLEABLE_146 = {16842752, 16842970, 2130969233, 2130969236, 2130969442};
    /**
     * Three entries that STYLEABLE_78 holds at slots 0, 6 and 7.
     */
    public static final int[] STYLEABLE_147 = {16842964, 2130968656, 2130968657};
    /**
     * Only 16842948, which STYLEABLE_37, _38, _40, _69 and _113 also hold at slot 0.
     */
    public static final int[] STYLEABLE_148 = {16842948};
    public static final int[] STYLEABLE_149 = {16842960, 16842994, 16842995};
    /**
     * Four of the ten consecutive ids 2130969525 to 2130969534. STYLEABLE_151 holds five others
     * and STYLEABLE_152 the last one, so the three arrays split that run without overlap.
     */
    public static final int[] STYLEABLE_150 = {2130969525, 2130969526, 2130969528, 2130969531};
    /**
     * Five entries, 2130969527, 2130969529 and 2130969532 to 2130969534, interleaved in value with
     * those of STYLEABLE_150.
     */
    public static final int[] STYLEABLE_151 = {2130969527, 2130969529, 2130969532, 2130969533, 2130969534};
    /**
     * Only 2130969530, the one id of that run that the two preceding arrays leave out.
     */
    public static final int[] STYLEABLE_152 = {2130969530};

}
