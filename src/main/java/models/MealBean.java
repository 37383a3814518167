/*
 * Read-only meal entry: date, meal type and menu text. There are no setters, so the fields are
 * filled directly.
 */
package models;

/**
 * One meal of the meal calendar.
 */
public class MealBean {

    private String mealdate;
    private String mealtype;
    private String menu;

    public String getMealdate() {
        return mealdate;
    }

    public String getMealtype() {
        return mealtype;
    }

    public String getMenu() {
        return menu;
    }
}
