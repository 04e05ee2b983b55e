package com.midelix.obscureapi;

/**
 * An upgrade material: used up when consumed is true; type "weapon" fits an item with a main-hand
 * attack damage modifier, "items" any item; it applies from minLevel to maxLevel, both included.
 * The three amounts are main-hand attack damage bonuses, one per operation, each with a grade;
 * the grade "false" means that bonus is not given.
 */
public record ObscureUpgradeMaterial(boolean consumed, String type, int minLevel, int maxLevel,
                                     double addition, double multiplyBase, double multiplyTotal,
                                     String additionGrade, String multiplyBaseGrade, String multiplyTotalGrade) {
}
