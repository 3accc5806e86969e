/*
 * Holds an area unit type, set in the constructor, and a BigDecimal value that stays null until
 * setBm is called.
 */
package tai.mengzhu.circle.entity;

import java.math.BigDecimal;

import tai.mengzhu.circle.util.AreaUnit;

public class Namemolde {
    /**
     * The constructor does not set this field.
     */
    private BigDecimal bm;

    private AreaUnit.AreaUnitType name;

    public Namemolde(AreaUnit.AreaUnitType name) {
        this.name = name;
    }

    public BigDecimal getBm() {
        return bm;
    }

    public AreaUnit.AreaUnitType getName() {
        return name;
    }

    public void setBm(BigDecimal bm) {
        this.bm = bm;
    }

    public void setName(AreaUnit.AreaUnitType name) {
        this.name = name;
    }

}
