/*
 * Holds a fixed table of data and no methods: int constants named INDEX_ plus a letter and an
 * optional digit, each set to a small value from 0 to 66, and int arrays named ATTRS_ that hold
 * much larger ints. The INDEX_ values repeat freely across names, so a value alone never tells
 * which constant produced it. The arrays are created once, when the class is initialized, and any
 * code that reads them by position depends on the exact order of their elements. Nothing here
 * computes or checks anything; what callers rely on is the literal values and array lengths
 * written below.
 */
package unnamed;

/**
 * Declared final, so it cannot be extended. It has no instance fields, so all of its data is
 * reached through the class name, as in ResourceIds.INDEX_A0 or ResourceIds.ATTRS_a.
 */
public final class ResourceIds {
    /**
     * Every INDEX_ field is a compile-time constant, so javac copies its value into each class
     * that reads it. If 5 is changed here, callers keep using 5 until they are recompiled too.
     * Reading such a constant also does not trigger initialization of this class, unlike reading
     * any ATTRS_ array.
     */
    public static final int INDEX_A0 = 5;

    /**
     * INDEX_A2 through INDEX_D2 count 0, 1, 2, 3. No INDEX_ constant exists for E or F with this
     * digit, and the same four values reappear under INDEX_G2 through INDEX_J2.
     */
    public static final int INDEX_A2 = 0;

    /**
     * INDEX_A3 holds 5, the same as INDEX_A0. INDEX_A3 to INDEX_E3 run from 5 to 9, directly after
     * INDEX_v3 to INDEX_z3, which run from 0 to 4, so for the digit 3 the order of the values does
     * not follow the order of the names in the source.
     */
    public static final int INDEX_A3 = 5;

    /**
     * INDEX_A4 starts at 3, and each following capital letter with digit 4 adds one, reaching
     * INDEX_Y4 = 27. INDEX_Z4 then jumps to 30. The values 0 to 2 belong to three lowercase
     * triples: b4 to d4, f4 to h4 and x4 to z4.
     */
    public static final int INDEX_A4 = 3;

    /**
     * INDEX_A5 to INDEX_D5 hold 6 to 9, continuing INDEX_u5 to INDEX_z5 at 0 to 5. INDEX_I5 to
     * INDEX_R5 restart at 0 and also end at 9, so INDEX_D5 and INDEX_R5 share a value.
     */
    public static final int INDEX_A5 = 6;

    /**
     * The capital constants ending in 6 climb by one from INDEX_A6 = 8 to INDEX_Z6 = 33 with no
     * gaps, giving 26 consecutive values. They pick up right after INDEX_z6 = 7.
     */
    public static final int INDEX_A6 = 8;

    /**
     * INDEX_A7 to INDEX_E7 hold 62 to 66. 66 at INDEX_E7 is the largest INDEX_ value and 0 is the
     * smallest, so every INDEX_ constant fits in the range 0 to 66.
     */
    public static final int INDEX_A7 = 62;

    public static final int INDEX_B0 = 6;

    public static final int INDEX_B2 = 1;

    public static final int INDEX_B3 = 6;

    public static final int INDEX_B4 = 4;

    public static final int INDEX_B5 = 7;

    public static final int INDEX_B6 = 9;

    public static final int INDEX_B7 = 63;

    public static final int INDEX_C0 = 7;

    public static final int INDEX_C2 = 2;

    public static final int INDEX_C3 = 7;

    public static final int INDEX_C4 = 5;

    public static final int INDEX_C5 = 8;

    public static final int INDEX_C6 = 10;

    public static final int INDEX_C7 = 64;

    public static final int INDEX_D0 = 8;

    public static final int INDEX_D2 = 3;

    public static final int INDEX_D3 = 8;

    public static final int INDEX_D4 = 6;

    public static final int INDEX_D5 = 9;

    public static final int INDEX_D6 = 11;

    public static final int INDEX_D7 = 65;

    public static final int INDEX_E0 = 9;

    public static final int INDEX_E3 = 9;

    public static final int INDEX_E4 = 7;

    public static final int INDEX_E6 = 12;

    public static final int INDEX_E7 = 66;

    /**
     * INDEX_F to INDEX_Q carry no digit and hold 0 to 11 in letter order, for example INDEX_K = 5.
     * INDEX_V to INDEX_Z restart at 0 and stop at 4.
     */
    public static final int INDEX_F = 0;

    public static final int INDEX_F0 = 10;

    public static final int INDEX_F4 = 8;

    public static final int INDEX_F6 = 13;

    public static final int INDEX_G = 1;

    public static final int INDEX_G0 = 11;

    public static final int INDEX_G2 = 0;

    public static final int INDEX_G4 = 9;

    public static final int INDEX_G6 = 14;

    /**
     * INDEX_G7 is 0 and does not follow INDEX_E7 = 66. INDEX_G7 to INDEX_I7 form their own short
     * run: 0, 1, 2.
     */
    public static final int INDEX_G7 = 0;

    public static final int INDEX_H = 2;

    public static final int INDEX_H0 = 12;

    public static final int INDEX_H2 = 1;

    /**
     * INDEX_H3 opens a run of capital constants ending in 3 that climbs from 0 at H3 to 4 at L3.
     * The run then resumes at 6 with INDEX_M3 and continues to 10 at INDEX_Q3; 5 is held by
     * INDEX_A3 instead.
     */
    public static final int INDEX_H3 = 0;

    public static final int INDEX_H4 = 10;

    public static final int INDEX_H6 = 15;

    public static final int INDEX_H7 = 1;

    public static final int INDEX_I = 3;

    public static final int INDEX_I0 = 13;

    /**
     * INDEX_I1, INDEX_L1, INDEX_n1 and INDEX_q1 all equal 0, so finding 0 in a variable does not
     * reveal which of these constants it came from.
     */
    public static final int INDEX_I1 = 0;

    public static final int INDEX_I2 = 2;

    public static final int INDEX_I3 = 1;

    public static final int INDEX_I4 = 11;

    public static final int INDEX_I5 = 0;

    public static final int INDEX_I6 = 16;

    public static final int INDEX_I7 = 2;

    public static final int INDEX_J = 4;

    public static final int INDEX_J0 = 14;

    public static final int INDEX_J1 = 1;

    public static final int INDEX_J2 = 3;

    public static final int INDEX_J3 = 2;

    public static final int INDEX_J4 = 12;

    public static final int INDEX_J5 = 1;

    public static final int INDEX_J6 = 17;

    public static final int INDEX_K = 5;

    public static final int INDEX_K0 = 15;

    public static final int INDEX_K2 = 4;

    public static final int INDEX_K3 = 3;

    public static final int INDEX_K4 = 13;

    public static final int INDEX_K5 = 2;

    public static final int INDEX_K6 = 18;

    public static final int INDEX_L = 6;

    public static final int INDEX_L0 = 16;

    public static final int INDEX_L1 = 0;

    public static final int INDEX_L2 = 5;

    public static final int INDEX_L3 = 4;

    public static final int INDEX_L4 = 14;

    public static final int INDEX_L5 = 3;

    public static final int INDEX_L6 = 19;

    public static final int INDEX_M = 7;

    public static final int INDEX_M0 = 17;

    public static final int INDEX_M1 = 1;

    /**
     * INDEX_M3 is 6 while INDEX_L3 above it is 4, so adding one to a neighbour does not give this
     * value. Read each constant by its own name.
     */
    public static final int INDEX_M3 = 6;

    public static final int INDEX_M4 = 15;

    public static final int INDEX_M5 = 4;

    public static final int INDEX_M6 = 20;

    public static final int INDEX_N = 8;

    public static final int INDEX_N0 = 18;

    public static final int INDEX_N1 = 2;

    /**
     * INDEX_N2 restarts the capital constants ending in 2 at 0. They rise by one each up to
     * INDEX_Z2 = 12, which makes this the third separate run for that digit, after A2 to D2 and G2
     * to L2.
     */
    public static final int INDEX_N2 = 0;

    public static final int INDEX_N3 = 7;

    public static final int INDEX_N4 = 16;

    public static final int INDEX_N5 = 5;

    public static final int INDEX_N6 = 21;

    public static final int INDEX_O = 9;

    public static final int INDEX_O0 = 19;

    public static final int INDEX_O1 = 3;

    public static final int INDEX_O2 = 1;

    public static final int INDEX_O3 = 8;

    public static final int INDEX_O4 = 17;

    public static final int INDEX_O5 = 6;

    public static final int INDEX_O6 = 22;

    public static final int INDEX_P = 10;

    public static final int INDEX_P0 = 20;

    public static final int INDEX_P1 = 4;

    public static final int INDEX_P2 = 2;

    public static final int INDEX_P3 = 9;

    public static final int INDEX_P4 = 18;

    public static final int INDEX_P5 = 7;

    public static final int INDEX_P6 = 23;

    public static final int INDEX_Q = 11;

    public static final int INDEX_Q0 = 21;

    public static final int INDEX_Q1 = 5;

    public static final int INDEX_Q2 = 3;

    public static final int INDEX_Q3 = 10;

    public static final int INDEX_Q4 = 19;

    public static final int INDEX_Q5 = 8;

    public static final int INDEX_Q6 = 24;

    public static final int INDEX_R0 = 22;

    public static final int INDEX_R1 = 6;

    public static final int INDEX_R2 = 4;

    public static final int INDEX_R4 = 20;

    public static final int INDEX_R5 = 9;

    public static final int INDEX_R6 = 25;

    public static final int INDEX_S0 = 23;

    public static final int INDEX_S1 = 7;

    public static final int INDEX_S2 = 5;

    public static final int INDEX_S4 = 21;

    public static final int INDEX_S6 = 26;

    public static final int INDEX_T0 = 24;

    public static final int INDEX_T1 = 8;

    public static final int INDEX_T2 = 6;

    public static final int INDEX_T4 = 22;

    public static final int INDEX_T6 = 27;

    public static final int INDEX_U0 = 25;

    public static final int INDEX_U1 = 9;

    public static final int INDEX_U2 = 7;

    /**
     * INDEX_U3 and INDEX_V3 are 0 and 1. INDEX_X3 and INDEX_Y3 restart at 0 and 1, with no
     * INDEX_W3 between them.
     */
    public static final int INDEX_U3 = 0;

    public static final int INDEX_U4 = 23;

    public static final int INDEX_U6 = 28;

    /**
     * INDEX_V to INDEX_Z hold 0 to 4, the same values as INDEX_F to INDEX_J.
     */
    public static final int INDEX_V = 0;

    public static final int INDEX_V0 = 26;

    public static final int INDEX_V1 = 10;

    public static final int INDEX_V2 = 8;

    public static final int INDEX_V3 = 1;

    public static final int INDEX_V4 = 24;

    public static final int INDEX_V6 = 29;

    public static final int INDEX_W = 1;

    public static final int INDEX_W0 = 27;

    public static final int INDEX_W1 = 11;

    public static final int INDEX_W2 = 9;

    public static final int INDEX_W4 = 25;

    public static final int INDEX_W6 = 30;

    public static final int INDEX_X = 2;

    public static final int INDEX_X0 = 28;

    public static final int INDEX_X1 = 12;

    public static final int INDEX_X2 = 10;

    public static final int INDEX_X3 = 0;

    public static final int INDEX_X4 = 26;

    public static final int INDEX_X6 = 31;

    public static final int INDEX_Y = 3;

    public static final int INDEX_Y0 = 29;

    /**
     * INDEX_Y1 is 15 although INDEX_X1 above it is 12, so no INDEX_ constant ending in 1 holds 13
     * or 14. INDEX_Z1 continues at 16.
     */
    public static final int INDEX_Y1 = 15;

    public static final int INDEX_Y2 = 11;

    public static final int INDEX_Y3 = 1;

    public static final int INDEX_Y4 = 27;

    public static final int INDEX_Y6 = 32;

    public static final int INDEX_Z = 4;

    public static final int INDEX_Z0 = 30;

    public static final int INDEX_Z1 = 16;

    public static final int INDEX_Z2 = 12;

    /**
     * INDEX_Z4 and INDEX_Z0 are both 30, so one switch on an int cannot list both as case labels:
     * javac rejects duplicate case constants with the same value.
     */
    public static final int INDEX_Z4 = 30;

    public static final int INDEX_Z6 = 33;

    /**
     * INDEX_a0 repeats INDEX_A0 = 5. Each lowercase constant ending in 0 from a0 to p0 matches the
     * capital constant with the same letter, value for value, from 5 through 20; for example,
     * INDEX_k0 and INDEX_K0 are both 15.
     */
    public static final int INDEX_a0 = 5;

    /**
     * INDEX_a1 jumps to 31 after INDEX_Z1 = 16. The lowercase run then rises by one to INDEX_g1 =
     * 37, skips 38, and resumes at INDEX_h1 = 39, reaching INDEX_j1 = 41.
     */
    public static final int INDEX_a1 = 31;

    public static final int INDEX_a3 = 13;

    /**
     * INDEX_a5 equals INDEX_a1 at 31, and INDEX_b5 to INDEX_d5 match INDEX_b1 to INDEX_d1 at 32 to
     * 34.
     */
    public static final int INDEX_a5 = 31;

    /**
     * INDEX_a7 = 34 starts the longest unbroken climb among the constants ending in 7. It rises by
     * one per letter up to INDEX_w7 = 56, which is 23 values.
     */
    public static final int INDEX_a7 = 34;

    public static final int INDEX_b0 = 6;

    public static final int INDEX_b1 = 32;

    public static final int INDEX_b2 = 0;

    public static final int INDEX_b3 = 14;

    public static final int INDEX_b4 = 0;

    public static final int INDEX_b5 = 32;

    public static final int INDEX_b7 = 35;

    public static final int INDEX_c0 = 7;

    public static final int INDEX_c1 = 33;

    public static final int INDEX_c3 = 15;

    public static final int INDEX_c4 = 1;

    public static final int INDEX_c5 = 33;

    public static final int INDEX_c6 = 0;

    public static final int INDEX_c7 = 36;

    public static final int INDEX_d0 = 8;

    public static final int INDEX_d1 = 34;

    public static final int INDEX_d3 = 16;

    public static final int INDEX_d4 = 2;

    public static final int INDEX_d5 = 34;

    public static final int INDEX_d6 = 1;

    public static final int INDEX_d7 = 37;

    public static final int INDEX_e0 = 9;

    public static final int INDEX_e1 = 35;

    /**
     * INDEX_e3 is 19, right after INDEX_d3 = 16, and INDEX_f3 and INDEX_g3 follow at 20 and 21. No
     * constant ending in 3 holds 17 or 18.
     */
    public static final int INDEX_e3 = 19;

    public static final int INDEX_e6 = 2;

    public static final int INDEX_e7 = 38;

    public static final int INDEX_f0 = 10;

    public static final int INDEX_f1 = 36;

    public static final int INDEX_f3 = 20;

    public static final int INDEX_f4 = 0;

    public static final int INDEX_f6 = 3;

    public static final int INDEX_f7 = 39;

    public static final int INDEX_g0 = 11;

    public static final int INDEX_g1 = 37;

    public static final int INDEX_g2 = 0;

    public static final int INDEX_g3 = 21;

    public static final int INDEX_g4 = 1;

    public static final int INDEX_g6 = 4;

    public static final int INDEX_g7 = 40;

    public static final int INDEX_h0 = 12;

    public static final int INDEX_h1 = 39;

    public static final int INDEX_h2 = 1;

    public static final int INDEX_h4 = 2;

    public static final int INDEX_h6 = 5;

    public static final int INDEX_h7 = 41;

    public static final int INDEX_i0 = 13;

    public static final int INDEX_i1 = 40;

    public static final int INDEX_i2 = 2;

    public static final int INDEX_i3 = 0;

    public static final int INDEX_i6 = 6;

    public static final int INDEX_i7 = 42;

    public static final int INDEX_j0 = 14;

    public static final int INDEX_j1 = 41;

    public static final int INDEX_j3 = 1;

    public static final int INDEX_j6 = 7;

    public static final int INDEX_j7 = 43;

    public static final int INDEX_k0 = 15;

    public static final int INDEX_k3 = 2;

    public static final int INDEX_k5 = 0;

    public static final int INDEX_k6 = 8;

    public static final int INDEX_k7 = 44;

    /**
     * INDEX_l to INDEX_s are lowercase with no digit and hold 0 to 7. INDEX_v to INDEX_x restart
     * at 0 to 2, so INDEX_l, INDEX_v and INDEX_F all equal 0.
     */
    public static final int INDEX_l = 0;

    public static final int INDEX_l0 = 16;

    public static final int INDEX_l6 = 9;

    public static final int INDEX_l7 = 45;

    public static final int INDEX_m = 1;

    public static final int INDEX_m0 = 17;

    public static final int INDEX_m3 = 1;

    public static final int INDEX_m6 = 10;

    public static final int INDEX_m7 = 46;

    public static final int INDEX_n = 2;

    public static final int INDEX_n0 = 18;

    public static final int INDEX_n1 = 0;

    public static final int INDEX_n3 = 2;

    /**
     * INDEX_n6 is 12 after INDEX_m6 = 10, and INDEX_o6 is 14, so here the lowercase run ending in
     * 6 steps by two twice in a row.
     */
    public static final int INDEX_n6 = 12;

    public static final int INDEX_n7 = 47;

    public static final int INDEX_o = 3;

    public static final int INDEX_o0 = 19;

    public static final int INDEX_o1 = 1;

    public static final int INDEX_o3 = 3;

    public static final int INDEX_o6 = 14;

    public static final int INDEX_o7 = 48;

    public static final int INDEX_p = 4;

    public static final int INDEX_p0 = 20;

    public static final int INDEX_p3 = 4;

    public static final int INDEX_p5 = 0;

    public static final int INDEX_p7 = 49;

    public static final int INDEX_q = 5;

    public static final int INDEX_q1 = 0;

    /**
     * INDEX_q3 is 6 after INDEX_p3 = 4, the same gap as between INDEX_L3 and INDEX_M3. INDEX_r3 to
     * INDEX_t3 then continue at 7 to 9.
     */
    public static final int INDEX_q3 = 6;

    public static final int INDEX_q6 = 0;

    public static final int INDEX_q7 = 50;

    public static final int INDEX_r = 6;

    public static final int INDEX_r1 = 1;

    public static final int INDEX_r3 = 7;

    public static final int INDEX_r5 = 0;

    public static final int INDEX_r7 = 51;

    public static final int INDEX_s = 7;

    public static final int INDEX_s1 = 2;

    public static final int INDEX_s3 = 8;

    public static final int INDEX_s6 = 0;

    public static final int INDEX_s7 = 52;

    public static final int INDEX_t3 = 9;

    public static final int INDEX_t6 = 1;

    public static final int INDEX_t7 = 53;

    public static final int INDEX_u5 = 0;

    public static final int INDEX_u6 = 2;

    public static final int INDEX_u7 = 54;

    public static final int INDEX_v = 0;

    /**
     * INDEX_v0 to INDEX_z0 hold 0 to 4, and INDEX_a0 = 5 continues from them. The values for digit
     * 0 therefore begin near the end of the lowercase names and carry on at the start of the
     * alphabet.
     */
    public static final int INDEX_v0 = 0;

    public static final int INDEX_v3 = 0;

    public static final int INDEX_v5 = 1;

    public static final int INDEX_v6 = 3;

    public static final int INDEX_v7 = 55;

    public static final int INDEX_w = 1;

    public static final int INDEX_w0 = 1;

    public static final int INDEX_w3 = 1;

    public static final int INDEX_w5 = 2;

    public static final int INDEX_w6 = 4;

    public static final int INDEX_w7 = 56;

    public static final int INDEX_x = 2;

    public static final int INDEX_x0 = 2;

    public static final int INDEX_x3 = 2;

    public static final int INDEX_x4 = 0;

    public static final int INDEX_x5 = 3;

    public static final int INDEX_x6 = 5;

    /**
     * INDEX_x7 is 59 after INDEX_w7 = 56, so no INDEX_ constant holds 57 or 58. INDEX_y7 and
     * INDEX_z7 follow at 60 and 61, leading into INDEX_A7 = 62.
     */
    public static final int INDEX_x7 = 59;

    public static final int INDEX_y0 = 3;

    public static final int INDEX_y3 = 3;

    public static final int INDEX_y4 = 1;

    public static final int INDEX_y5 = 4;

    public static final int INDEX_y6 = 6;

    public static final int INDEX_y7 = 60;

    public static final int INDEX_z0 = 4;

    public static final int INDEX_z3 = 4;

    public static final int INDEX_z4 = 2;

    public static final int INDEX_z5 = 5;

    public static final int INDEX_z6 = 7;

    public static final int INDEX_z7 = 61;

    /**
     * Holds 29 ints in ascending order, so the valid positions are 0 to 28, and ATTRS_a[29] throws
     * ArrayIndexOutOfBoundsException. Inserting an element moves every later one up by a position,
     * which changes what any read by position returns.
     */
    public static final int[] ATTRS_a = {
            2130968649, 2130968656, 2130968657, 2130968862, 2130968863,
            2130968864, 2130968865, 2130968866, 2130968867, 2130968938, 2130968955,
            2130968956, 2130968989, 2130969104, 2130969111, 2130969118, 2130969119,
            2130969123, 2130969144, 2130969169, 2130969291, 2130969434, 2130969486,
            2130969493, 2130969494, 2130969651, 2130969655, 2130969788, 2130969802
    };

    /**
     * A one-element array: ATTRS_b.length is 1, and only ATTRS_b[0], which is 16842931, exists.
     * The same int is also the first element of ATTRS_C1, ATTRS_w2 and ATTRS_w4.
     */
    public static final int[] ATTRS_b = {
            16842931
    };

    /**
     * One element, 16843071, which is also the first element of ATTRS_s0.
     */
    public static final int[] ATTRS_c = {
            16843071
    };

    /**
     * Empty: its length is 0, so a loop over it runs zero times and any index, even 0, throws
     * ArrayIndexOutOfBoundsException. It is a different object from the other empty array,
     * ATTRS_y, so comparing the two with == gives false, while Arrays.equals gives true.
     */
    public static final int[] ATTRS_d = {
    };

    /**
     * Six ascending ints. Every one of them except 2130968798 also appears in ATTRS_a, though at
     * different positions.
     */
    public static final int[] ATTRS_e = {
            2130968649, 2130968656, 2130968798, 2130969104, 2130969655,
            2130969802
    };

    public static final int[] ATTRS_f = {
            2130969013, 2130969150
    };

    /**
     * Eight ascending ints: one below 17,000,000 followed by seven above 2,130,000,000. In
     * ATTRS_g, ATTRS_k, ATTRS_l4 and ATTRS_w4 alike, the smaller values come first.
     */
    public static final int[] ATTRS_g = {
            16842994, 2130968713, 2130968716, 2130969280, 2130969281, 2130969430,
            2130969576, 2130969582
    };

    /**
     * Six ascending ints, identical element for element to ATTRS_U5. The two are still separate
     * array objects, so == between them is false, and a change to one does not reach the other.
     */
    public static final int[] ATTRS_h = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two ints. Its second value, 16843161, is also the single element of ATTRS_V5 and the first
     * element of ATTRS_j.
     */
    public static final int[] ATTRS_i = {
            16842960, 16843161
    };

    /**
     * Four ascending ints. The last three, 16843849 to 16843851, are consecutive.
     */
    public static final int[] ATTRS_j = {
            16843161, 16843849, 16843850, 16843851
    };

    public static final int[] ATTRS_k = {
            16842964, 16843919, 16844096, 2130968989, 2130969014, 2130969270,
            2130969271, 2130969638
    };

    public static final int[] ATTRS_t = {
            2130969629, 2130969630, 2130969634, 2130969635
    };

    public static final int[] ATTRS_u = {
            2130969266, 2130969267, 2130969268
    };

    /**
     * The second empty array, alongside ATTRS_d. The same zero-length behaviour applies: loops
     * over it do nothing, and any index throws.
     */
    public static final int[] ATTRS_y = {
    };

    public static final int[] ATTRS_z = {
            16843033, 2130969620, 2130969786, 2130969787
    };

    public static final int[] ATTRS_A = {
            16843074, 2130969780, 2130969781, 2130969782
    };

    public static final int[] ATTRS_B = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Holds 22 ascending ints, at positions 0 to 21. Its first element, 16842804, is also the
     * first element of ATTRS_B, ATTRS_u0, ATTRS_e4, ATTRS_F7 and ATTRS_K7.
     */
    public static final int[] ATTRS_C = {
            16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644,
            2130968968, 2130968969, 2130968970, 2130968971, 2130968973, 2130968974,
            2130968975, 2130968976, 2130968993, 2130969045, 2130969083, 2130969092,
            2130969195, 2130969273, 2130969697, 2130969752
    };

    /**
     * Holds 127 ints in ascending order: two below 17,000,000, then 125 above 2,130,000,000. The
     * last valid position is 126.
     */
    public static final int[] ATTRS_D = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968614, 2130968618, 2130968619,
            2130968620, 2130968621, 2130968639, 2130968686, 2130968705, 2130968706,
            2130968707, 2130968708, 2130968709, 2130968718, 2130968719, 2130968745,
            2130968756, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816,
            2130968817, 2130968818, 2130968836, 2130968838, 2130968849, 2130968877,
            2130968952, 2130968953, 2130968954, 2130968958, 2130968963, 2130968981,
            2130968982, 2130968986, 2130968987, 2130968988, 2130969118, 2130969138,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969461, 2130969462, 2130969463, 2130969485, 2130969487,
            2130969505, 2130969507, 2130969508, 2130969509, 2130969546, 2130969548,
            2130969549, 2130969550, 2130969592, 2130969593, 2130969663, 2130969720,
            2130969722, 2130969723, 2130969724, 2130969726, 2130969727, 2130969728,
            2130969729, 2130969740, 2130969741, 2130969805, 2130969806, 2130969808,
            2130969809, 2130969845, 2130969861, 2130969862, 2130969863, 2130969864,
            2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870
    };

    public static final int[] ATTRS_E = {
            2130968650, 2130968660, 2130968661, 2130968663, 2130968664, 2130968665,
            2130969120, 2130969121, 2130969362, 2130969441, 2130969843, 2130969844
    };

    public static final int[] ATTRS_R = {
            16843065, 2130969109, 2130969145, 2130969374, 2130969568, 2130969570,
            2130969817, 2130969820, 2130969825
    };

    public static final int[] ATTRS_S = {
            2130968658, 2130968989, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
            2130969036, 2130969037, 2130969112, 2130969370, 2130969433, 2130969453,
            2130969455, 2130969456, 2130969521
    };

    public static final int[] ATTRS_T = {
            16843072, 2130969163
    };

    public static final int[] ATTRS_U = {
            16843039, 16843040, 16843840, 2130968658, 2130968673, 2130968674, 2130968675,
            2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130969098,
            2130969314, 2130969315, 2130969316, 2130969453, 2130969455, 2130969456,
            2130969459, 2130969555, 2130969563
    };

    public static final int[] ATTRS_q0 = {
            2130968622
    };

    public static final int[] ATTRS_r0 = {
            2130969503, 2130969567
    };

    public static final int[] ATTRS_s0 = {
            16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726,
            2130968727, 2130968728, 2130968868, 2130968869, 2130968871, 2130968872,
            2130968874
    };

    public static final int[] ATTRS_t0 = {
            16843016, 2130968742, 2130968743, 2130968744
    };

    /**
     * Holds 42 ascending ints, of which the first seven are the smaller values. 2130969555 and
     * 2130969563 sit next to each other near the end, as they do in ATTRS_W3.
     */
    public static final int[] ATTRS_u0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968748, 2130968749, 2130968753, 2130968754, 2130968757, 2130968758,
            2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
            2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776,
            2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796,
            2130968797, 2130969003, 2130969110, 2130969124, 2130969128, 2130969526,
            2130969555, 2130969563, 2130969573, 2130969742, 2130969759
    };

    public static final int[] ATTRS_k1 = {
            2130968747, 2130968768, 2130968769, 2130968770, 2130969551, 2130969583,
            2130969584
    };

    public static final int[] ATTRS_l1 = {
            2130969146, 2130969148, 2130969149
    };

    public static final int[] ATTRS_m1 = {
            2130968787, 2130968790
    };

    public static final int[] ATTRS_p1 = {
            2130968788, 2130969345, 2130969552
    };

    public static final int[] ATTRS_t1 = {
            2130968802, 2130968803, 2130968804, 2130968875, 2130969016, 2130969017,
            2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
            2130969030, 2130969094, 2130969365, 2130969538, 2130969540, 2130969639,
            2130969788, 2130969790, 2130969791, 2130969798, 2130969801, 2130969804
    };

    public static final int[] ATTRS_u1 = {
            2130969204, 2130969205
    };

    public static final int[] ATTRS_v1 = {
            16843173, 16843551, 16844359, 2130968623, 2130969191
    };

    public static final int[] ATTRS_w1 = {
            16843015, 2130968710, 2130968720, 2130968721
    };

    /**
     * Shares long stretches with ATTRS_y1, ATTRS_A1 and ATTRS_u2; for example, the run from
     * 2130969206 to 2130969223 appears in all four. Each is still its own array, so changing one
     * leaves the others unchanged.
     */
    public static final int[] ATTRS_x1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628,
            2130968629, 2130968667, 2130968668, 2130968669, 2130968741, 2130968857,
            2130968858, 2130968967, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081, 2130969100, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261, 2130969264, 2130969269,
            2130969424, 2130969425, 2130969469, 2130969476, 2130969483, 2130969498,
            2130969499, 2130969500, 2130969828, 2130969830, 2130969832, 2130969850
    };

    public static final int[] ATTRS_y1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
            16843702, 16843840, 16844091, 16844092, 2130968667, 2130968668, 2130968669,
            2130968741, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784,
            2130968854, 2130968857, 2130968858, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071,
            2130969072, 2130969073, 2130969074, 2130969075, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969100, 2130969198, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969264, 2130969265, 2130969269
    };

    public static final int[] ATTRS_z1 = {
            2130968860, 2130969482
    };

    /**
     * Close to ATTRS_x1 but not equal to it. It includes 16843189 and 16843190, which ATTRS_x1
     * lacks, and it omits 2130969224 and 2130969247, which ATTRS_x1 has, so every position after
     * the first difference holds different values in the two arrays.
     */
    public static final int[] ATTRS_A1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
            16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968628, 2130968629, 2130968667, 2130968668, 2130968669,
            2130968741, 2130968853, 2130968857, 2130968858, 2130968951, 2130968967,
            2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
            2130969075, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969100, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969264, 2130969269, 2130969424, 2130969425, 2130969469, 2130969476,
            2130969483, 2130969500, 2130969830, 2130969832
    };

    public static final int[] ATTRS_B1 = {
            2130969190, 2130969637
    };

    /**
     * Seven ascending ints. It starts with 16842931, the single element of ATTRS_b.
     */
    public static final int[] ATTRS_C1 = {
            16842931, 2130969201, 2130969202, 2130969203, 2130969252, 2130969262,
            2130969263
    };

    public static final int[] ATTRS_D1 = {
            2130968637, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
            2130968937, 2130968939, 2130968940, 2130968941, 2130969372
    };

    public static final int[] ATTRS_E1 = {
            2130968634, 2130968635, 2130968666, 2130968810, 2130968972, 2130969097,
            2130969591, 2130969765
    };

    /**
     * One element, 2130968989. That value also appears in ATTRS_a, ATTRS_k, ATTRS_S, ATTRS_G1,
     * ATTRS_K1, ATTRS_M2, ATTRS_u4, ATTRS_w4 and ATTRS_H5.
     */
    public static final int[] ATTRS_F1 = {
            2130968989
    };

    public static final int[] ATTRS_G1 = {
            2130968801, 2130968989, 2130969024, 2130969110, 2130969573, 2130969577
    };

    /**
     * Two consecutive ints. The first, 2130968671, is also the single element of ATTRS_a2.
     */
    public static final int[] ATTRS_H1 = {
            2130968671, 2130968672
    };

    public static final int[] ATTRS_K1 = {
            16842766, 2130968658, 2130968659, 2130968685, 2130968989, 2130969003,
            2130969038, 2130969039, 2130969110, 2130969122, 2130969364, 2130969492,
            2130969526, 2130969555, 2130969563, 2130969573, 2130969840
    };

    public static final int[] ATTRS_a2 = {
            2130968671
    };

    public static final int[] ATTRS_c2 = {
            2130969180, 2130969274
    };

    public static final int[] ATTRS_d2 = {
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090
    };

    public static final int[] ATTRS_e2 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969082, 2130969091,
            2130969092, 2130969093, 2130969837
    };

    public static final int[] ATTRS_f2 = {
            16843017, 16843264, 2130969095
    };

    /**
     * Three ints. ATTRS_k2 below holds the same first and last values, 16842755 and 16842961,
     * without the middle 16842960, so position 1 gives 16842960 here and 16842961 there.
     */
    public static final int[] ATTRS_j2 = {
            16842755, 16842960, 16842961
    };

    public static final int[] ATTRS_k2 = {
            16842755, 16842961
    };

    public static final int[] ATTRS_l2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] ATTRS_m2 = {
            16843173, 16844052
    };

    public static final int[] ATTRS_n2 = {
            2130968625, 2130968682, 2130968704, 2130968876, 2130968928, 2130969139,
            2130969140, 2130969141, 2130969142, 2130969451, 2130969528, 2130969529,
            2130969531, 2130969854
    };

    public static final int[] ATTRS_o2 = {
            2130969314, 2130969315, 2130969316, 2130969453, 2130969455, 2130969456,
            2130969459
    };

    public static final int[] ATTRS_p2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968931, 2130969096,
            2130969424, 2130969426, 2130969828, 2130969830, 2130969832
    };

    /**
     * Holds 21 ints, and its first 16 match the first 16 of ATTRS_s2 exactly. The last five
     * differ: here they are 2130969856 to 2130969860, while in ATTRS_s2 they are 2130969855 to
     * 2130969859, so ATTRS_q2[16] is 2130969856 and ATTRS_s2[16] is 2130969855.
     */
    public static final int[] ATTRS_q2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968931, 2130969096, 2130969424,
            2130969426, 2130969830, 2130969832, 2130969856, 2130969857, 2130969858,
            2130969859, 2130969860
    };

    public static final int[] ATTRS_r2 = {
            2130968931, 2130968967, 2130969096, 2130969188, 2130969426, 2130969469,
            2130969471, 2130969472, 2130969473, 2130969474, 2130969585, 2130969830
    };

    /**
     * Same length as ATTRS_q2, at 21. Its tail starts one lower, at 2130969855, and ends at
     * 2130969859.
     */
    public static final int[] ATTRS_s2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968931, 2130969096, 2130969424,
            2130969426, 2130969830, 2130969832, 2130969855, 2130969856, 2130969857,
            2130969858, 2130969859
    };

    public static final int[] ATTRS_t2 = {
            2130969096, 2130969426, 2130969427, 2130969428, 2130969443, 2130969445,
            2130969446, 2130969834, 2130969835, 2130969836, 2130969847, 2130969848,
            2130969849
    };

    public static final int[] ATTRS_u2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968667, 2130968668, 2130968669, 2130968741,
            2130968857, 2130968858, 2130969100, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969264, 2130969269, 2130969363,
            2130969367, 2130969373, 2130969377
    };

    public static final int[] ATTRS_v2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968956, 2130968961,
            2130969368, 2130969571
    };

    public static final int[] ATTRS_w2 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ATTRS_x2 = {
            2130969143, 2130969147
    };

    public static final int[] ATTRS_y2 = {
            16843436, 16843437
    };

    /**
     * Four consecutive ints, 2130968651 to 2130968654, at positions 0 to 3.
     */
    public static final int[] ATTRS_z2 = {
            2130968651, 2130968652, 2130968653, 2130968654
    };

    public static final int[] ATTRS_E2 = {
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322
    };

    public static final int[] ATTRS_F2 = {
            16843296, 16843916, 2130969578, 2130969579, 2130969580, 2130969581
    };

    public static final int[] ATTRS_M2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658,
            2130968659, 2130968884, 2130968989, 2130969123, 2130969125, 2130969126,
            2130969127, 2130969129, 2130969130, 2130969526, 2130969555, 2130969563,
            2130969640, 2130969641, 2130969803
    };

    public static final int[] ATTRS_h3 = {
            2130968746, 2130969551, 2130969584
    };

    /**
     * Its last value, 2130969873, is 16,513,774 below Integer.MAX_VALUE, which is 2,147,483,647.
     * Adding 20,000,000 to it in int arithmetic wraps to -2,143,997,423.
     */
    public static final int[] ATTRS_l3 = {
            16843277, 2130968942, 2130968943, 2130968944, 2130968945, 2130969439,
            2130969506, 2130969871, 2130969872, 2130969873
    };

    public static final int[] ATTRS_u3 = {
            16843191, 16843192, 16843193, 16843194, 2130969161, 2130969173, 2130969174,
            2130969181, 2130969182, 2130969186
    };

    public static final int[] ATTRS_F3 = {
            16843237, 2130968725, 2130968748, 2130968750, 2130968751, 2130968752,
            2130968753, 2130969526, 2130969555, 2130969563, 2130969631, 2130969640,
            2130969641
    };

    public static final int[] ATTRS_G3 = {
            16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720,
            2130968740, 2130968755, 2130969004, 2130969010, 2130969841
    };

    public static final int[] ATTRS_R3 = {
            2130969632, 2130969633
    };

    public static final int[] ATTRS_S3 = {
            2130968957, 2130968959, 2130968960, 2130968962, 2130969196
    };

    public static final int[] ATTRS_T3 = {
            2130968720, 2130969841
    };

    /**
     * Two ints, 2130969555 and then 2130969563. The same pair appears back to back in ATTRS_u0,
     * ATTRS_K1, ATTRS_M2, ATTRS_F3, ATTRS_H5 and ATTRS_r6.
     */
    public static final int[] ATTRS_W3 = {
            2130969555, 2130969563
    };

    public static final int[] ATTRS_Z3 = {
            2130969768, 2130969769, 2130969770, 2130969821, 2130969822, 2130969823
    };

    /**
     * Three ints. It differs from ATTRS_e4 only at position 0, which holds 16843958 here and
     * 16842804 there; positions 1 and 2 hold 16844159 and 2130969273 in both.
     */
    public static final int[] ATTRS_a4 = {
            16843958, 16844159, 2130969273
    };

    public static final int[] ATTRS_e4 = {
            16842804, 16844159, 2130969273
    };

    public static final int[] ATTRS_i4 = {
            2130968789, 2130969189
    };

    public static final int[] ATTRS_j4 = {
            2130969292, 2130969294, 2130969433, 2130969652, 2130969789
    };

    public static final int[] ATTRS_k4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] ATTRS_l4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591,
            2130968611, 2130968613, 2130968624, 2130968861, 2130969129, 2130969130,
            2130969442, 2130969569, 2130969811
    };

    public static final int[] ATTRS_m4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969491, 2130969645
    };

    /**
     * Six consecutive ints, 2130969378 to 2130969383, with no gaps.
     */
    public static final int[] ATTRS_n4 = {
            2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383
    };

    public static final int[] ATTRS_o4 = {
            2130968628, 2130968629, 2130968967, 2130969423, 2130969425, 2130969469,
            2130969498, 2130969499, 2130969500, 2130969830
    };

    public static final int[] ATTRS_p4 = {
            2130969444, 2130969447
    };

    public static final int[] ATTRS_q4 = {
            2130968632, 2130968929, 2130969198, 2130969384, 2130969424, 2130969574
    };

    public static final int[] ATTRS_r4 = {
            2130968946, 2130969199
    };

    public static final int[] ATTRS_s4 = {
            2130969694, 2130969695, 2130969696
    };

    public static final int[] ATTRS_t4 = {
            16843093, 16843097, 16843173, 2130969313, 2130969555
    };

    public static final int[] ATTRS_u4 = {
            2130968658, 2130968989, 2130969159, 2130969160, 2130969165, 2130969166,
            2130969170, 2130969171, 2130969172, 2130969184, 2130969185, 2130969186,
            2130969194, 2130969369
    };

    public static final int[] ATTRS_v4 = {
            2130969103, 2130969168, 2130969371, 2130969453, 2130969459
    };

    /**
     * Holds 35 ascending ints. The first line has eight entries rather than six, which changes
     * only the layout and not the positions, so ATTRS_w4[4] is 2130968688.
     */
    public static final int[] ATTRS_w4 = {
            16842931, 16842964, 16842973, 16843039, 2130968688, 2130968959, 2130968960, 2130968978,
            2130968989, 2130969103, 2130969160, 2130969162, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969183, 2130969186,
            2130969187, 2130969369, 2130969555, 2130969563, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969812
    };

    public static final int[] ATTRS_e5 = {
            2130968786, 2130969693
    };

    public static final int[] ATTRS_f5 = {
            2130968638, 2130968964, 2130968965, 2130968966, 2130969272, 2130969359,
            2130969366, 2130969429, 2130969437, 2130969449, 2130969527, 2130969595,
            2130969596, 2130969597, 2130969598, 2130969599, 2130969813, 2130969814,
            2130969815
    };

    public static final int[] ATTRS_g5 = {
            16843126, 16843465, 2130969450
    };

    public static final int[] ATTRS_h5 = {
            2130969628
    };

    public static final int[] ATTRS_i5 = {
            16842972, 16843551, 2130969240, 2130969424, 2130969850
    };

    public static final int[] ATTRS_j5 = {
            2130969345
    };

    public static final int[] ATTRS_l5 = {
            2130969375, 2130969842
    };

    public static final int[] ATTRS_m5 = {
            2130969452, 2130969458
    };

    public static final int[] ATTRS_n5 = {
            16842948, 16842987, 16842993, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969200, 2130969525, 2130969590, 2130969621
    };

    public static final int[] ATTRS_o5 = {
            2130969152
    };

    public static final int[] ATTRS_q5 = {
            2130968678
    };

    public static final int[] ATTRS_s5 = {
            16842970, 16843039, 16843296, 16843364, 2130968791, 2130968852, 2130968947,
            2130969099, 2130969131, 2130969197, 2130969501, 2130969502, 2130969544,
            2130969545, 2130969650, 2130969659, 2130969851
    };

    public static final int[] ATTRS_t5 = {
            2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968885,
            2130968886, 2130968887, 2130968888, 2130968889
    };

    public static final int[] ATTRS_E5 = {
            2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873,
            2130968874, 2130969555, 2130969563, 2130969640, 2130969641
    };

    public static final int[] ATTRS_F5 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969101, 2130969102,
            2130969192, 2130969193, 2130969766, 2130969767, 2130969771, 2130969772,
            2130969773, 2130969777, 2130969778, 2130969779, 2130969783, 2130969817,
            2130969818, 2130969819, 2130969824
    };

    public static final int[] ATTRS_G5 = {
            2130969587, 2130969588, 2130969589
    };

    public static final int[] ATTRS_H5 = {
            16843039, 2130968612, 2130968630, 2130968655, 2130968658, 2130968659,
            2130968989, 2130969360, 2130969555, 2130969563
    };

    public static final int[] ATTRS_S5 = {
            16842930, 16843126, 16843131, 16843362, 2130969486
    };

    public static final int[] ATTRS_T5 = {
            16842960, 2130968859
    };

    public static final int[] ATTRS_U5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * One element, 16843161. It is the same value as the last element of ATTRS_i and the first
     * element of ATTRS_j.
     */
    public static final int[] ATTRS_V5 = {
            16843161
    };

    public static final int[] ATTRS_W5 = {
            2130968948
    };

    public static final int[] ATTRS_X5 = {
            16843044, 16843045, 16843074, 2130969575, 2130969594, 2130969661,
            2130969662, 2130969664, 2130969774, 2130969775, 2130969776, 2130969816,
            2130969826, 2130969827
    };

    /**
     * One element, 2130969841. It is also the last element of ATTRS_T3 and ATTRS_G3.
     */
    public static final int[] ATTRS_Y5 = {
            2130969841
    };

    public static final int[] ATTRS_Z5 = {
            16842754, 16842994, 16843087
    };

    /**
     * Holds 26 ascending ints, from 2130969665 to 2130969692. 2130969687 and 2130969689 are
     * absent, so from position 22 onward the values no longer equal the start value plus the
     * position.
     */
    public static final int[] ATTRS_a6 = {
            2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676,
            2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969685, 2130969686, 2130969688, 2130969690,
            2130969691, 2130969692
    };

    public static final int[] ATTRS_b6 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969083, 2130969092,
            2130969697, 2130969752
    };

    public static final int[] ATTRS_p6 = {
            2130969747
    };

    /**
     * A long ascending array in which the pair 2130969555 and 2130969563 appears again, near the
     * end, before 2130969623.
     */
    public static final int[] ATTRS_r6 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
            2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968890,
            2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968995,
            2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969005,
            2130969006, 2130969007, 2130969008, 2130969009, 2130969011, 2130969012,
            2130969015, 2130969105, 2130969106, 2130969107, 2130969108, 2130969113,
            2130969115, 2130969116, 2130969117, 2130969464, 2130969465, 2130969466,
            2130969467, 2130969468, 2130969479, 2130969480, 2130969481, 2130969488,
            2130969489, 2130969490, 2130969555, 2130969563, 2130969623, 2130969624,
            2130969625, 2130969626, 2130969627, 2130969656, 2130969657, 2130969658
    };

    public static final int[] ATTRS_F7 = {
            16842804, 2130969001, 2130969002
    };

    public static final int[] ATTRS_J7 = {
            16842927, 16843072, 2130968711, 2130968799, 2130968800, 2130968862,
            2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969291,
            2130969293, 2130969361, 2130969369, 2130969431, 2130969432, 2130969486,
            2130969651, 2130969653, 2130969654, 2130969788, 2130969792, 2130969793,
            2130969794, 2130969795, 2130969796, 2130969797, 2130969799, 2130969800
    };

    public static final int[] ATTRS_K7 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968658
    };

    public static final int[] ATTRS_L7 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969828
    };

    public static final int[] ATTRS_M7 = {
            16842960, 2130968645, 2130968855, 2130968856, 2130968984, 2130969199,
            2130969421, 2130969469, 2130969622, 2130969829, 2130969831
    };

    public static final int[] ATTRS_N7 = {
            2130968859, 2130969515, 2130969516, 2130969517, 2130969518
    };

    public static final int[] ATTRS_O7 = {
            16842752, 16842970, 2130969454, 2130969457, 2130969764
    };

    public static final int[] ATTRS_P7 = {
            16842964, 2130968658, 2130968659
    };

    /**
     * One element, 16842948. It is the first element of ATTRS_x1, ATTRS_y1, ATTRS_A1, ATTRS_u2 and
     * ATTRS_n5.
     */
    public static final int[] ATTRS_Q7 = {
            16842948
    };

    /**
     * Three ascending ints. Its first value, 16842960, is also the first element of ATTRS_M7 and
     * ATTRS_T5.
     */
    public static final int[] ATTRS_R7 = {
            16842960, 16842994, 16842995
    };
}
