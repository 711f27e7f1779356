/*
 * Immutable display item that pairs a numeric value with its formatted text and a name, and is
 * compared by all three fields.
 */
package app.tile

class Tile(_formattedValue: String?, _value: Double, _name: String?) {
    val formattedValue: String?
    val value: Double
    val name: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals a Tile.
        if (javaClass != other?.javaClass) return false

        other as Tile

        if (formattedValue != other.formattedValue) return false
        // Doubles are compared by IEEE rules, so two distinct tiles that both hold NaN are
        // unequal.
        if (value != other.value) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 before each multiply-by-31 step.
        var result = formattedValue?.hashCode() ?: 0
        result = 31 * result + value.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }



    init {
        formattedValue = _formattedValue
        name = _name
        this.value = _value
    }

    override fun toString(): String {
        return "Tile(formattedValue=$formattedValue, value=$value, name=$name)"
    }

}
