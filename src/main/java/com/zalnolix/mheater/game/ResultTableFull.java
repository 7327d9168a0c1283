/*
 * Declares every recipe row as data, with no other logic. Each row is made by ResultTable.recipe
 * from one leading class followed by two to six further classes. Several leading classes also
 * appear as later arguments in other rows, for example BologneseSauce, RoastedMeat, Puree,
 * Cutlets, Pancakes, FriedEggs, Juice, Korg, Mayonnaise and Pastry. That lets one row's product
 * feed another row, as in Puree plus Cutlets giving PureeWithCutlets. The class holds no state, so
 * rows can be read in any order and the method can be called any number of times.
 */
package com.zalnolix.mheater.game;

import com.zalnolix.mheater.graphics.objects.ingredients.Apple;
import com.zalnolix.mheater.graphics.objects.ingredients.ApplePie;
import com.zalnolix.mheater.graphics.objects.ingredients.Apricot;
import com.zalnolix.mheater.graphics.objects.ingredients.ApricotJam;
import com.zalnolix.mheater.graphics.objects.ingredients.AspicMeat;
import com.zalnolix.mheater.graphics.objects.ingredients.BakedFish;
import com.zalnolix.mheater.graphics.objects.ingredients.BakingPans;
import com.zalnolix.mheater.graphics.objects.ingredients.Banana;
import com.zalnolix.mheater.graphics.objects.ingredients.Basil;
import com.zalnolix.mheater.graphics.objects.ingredients.Bear;
import com.zalnolix.mheater.graphics.objects.ingredients.Beet;
import com.zalnolix.mheater.graphics.objects.ingredients.BerryDrink;
import com.zalnolix.mheater.graphics.objects.ingredients.BerryPie;
import com.zalnolix.mheater.graphics.objects.ingredients.BlackCaviar;
import com.zalnolix.mheater.graphics.objects.ingredients.BologneseSauce;
import com.zalnolix.mheater.graphics.objects.ingredients.Borsch;
import com.zalnolix.mheater.graphics.objects.ingredients.Bun;
import com.zalnolix.mheater.graphics.objects.ingredients.Butter;
import com.zalnolix.mheater.graphics.objects.ingredients.Cabbage;
import com.zalnolix.mheater.graphics.objects.ingredients.CabbageRolls;
import com.zalnolix.mheater.graphics.objects.ingredients.CabbageSoup;
import com.zalnolix.mheater.graphics.objects.ingredients.Caesar;
import com.zalnolix.mheater.graphics.objects.ingredients.Cake;
import com.zalnolix.mheater.graphics.objects.ingredients.CakeBearResult;
import com.zalnolix.mheater.graphics.objects.ingredients.CakeHearResult;
import com.zalnolix.mheater.graphics.objects.ingredients.CakeHorseResult;
import com.zalnolix.mheater.graphics.objects.ingredients.CakeRoosterResult;
import com.zalnolix.mheater.graphics.objects.ingredients.Canape;
import com.zalnolix.mheater.graphics.objects.ingredients.Carrot;
import com.zalnolix.mheater.graphics.objects.ingredients.CarrotCake;
import com.zalnolix.mheater.graphics.objects.ingredients.CaviarSandwiches;
import com.zalnolix.mheater.graphics.objects.ingredients.ChampionBreakfast;
import com.zalnolix.mheater.graphics.objects.ingredients.Cheese;
import com.zalnolix.mheater.graphics.objects.ingredients.CheeseCake;
import com.zalnolix.mheater.graphics.objects.ingredients.Cherry;
import com.zalnolix.mheater.graphics.objects.ingredients.Chicken;
import com.zalnolix.mheater.graphics.objects.ingredients.ChocoApples;
import com.zalnolix.mheater.graphics.objects.ingredients.ChocoCherry;
import com.zalnolix.mheater.graphics.objects.ingredients.ChocoPeaches;
import com.zalnolix.mheater.graphics.objects.ingredients.ChocoStrawberries;
import com.zalnolix.mheater.graphics.objects.ingredients.Chocolate;
import com.zalnolix.mheater.graphics.objects.ingredients.Compote;
import com.zalnolix.mheater.graphics.objects.ingredients.CottageCheese;
import com.zalnolix.mheater.graphics.objects.ingredients.Cream;
import com.zalnolix.mheater.graphics.objects.ingredients.Croutons;
import com.zalnolix.mheater.graphics.objects.ingredients.Cucumber;
import com.zalnolix.mheater.graphics.objects.ingredients.Cutlet;
import com.zalnolix.mheater.graphics.objects.ingredients.Cutlets;
import com.zalnolix.mheater.graphics.objects.ingredients.DocSausage;
import com.zalnolix.mheater.graphics.objects.ingredients.DonutsBrown;
import com.zalnolix.mheater.graphics.objects.ingredients.DonutsRed;
import com.zalnolix.mheater.graphics.objects.ingredients.DonutsWhite;
import com.zalnolix.mheater.graphics.objects.ingredients.Dusting;
import com.zalnolix.mheater.graphics.objects.ingredients.Egg;
import com.zalnolix.mheater.graphics.objects.ingredients.Fish;
import com.zalnolix.mheater.graphics.objects.ingredients.Flour;
import com.zalnolix.mheater.graphics.objects.ingredients.FrenchFries;
import com.zalnolix.mheater.graphics.objects.ingredients.FrenchFriesWithMeat;
import com.zalnolix.mheater.graphics.objects.ingredients.FreshSoup;
import com.zalnolix.mheater.graphics.objects.ingredients.FriedChicken;
import com.zalnolix.mheater.graphics.objects.ingredients.FriedEggs;
import com.zalnolix.mheater.graphics.objects.ingredients.FruitPlate;
import com.zalnolix.mheater.graphics.objects.ingredients.FruitSalad;
import com.zalnolix.mheater.graphics.objects.ingredients.Garlic;
import com.zalnolix.mheater.graphics.objects.ingredients.GingerbreadHouse;
import com.zalnolix.mheater.graphics.objects.ingredients.Grapes;
import com.zalnolix.mheater.graphics.objects.ingredients.GreenCandy;
import com.zalnolix.mheater.graphics.objects.ingredients.Hamburger;
import com.zalnolix.mheater.graphics.objects.ingredients.Hare;
import com.zalnolix.mheater.graphics.objects.ingredients.Herbs;
import com.zalnolix.mheater.graphics.objects.ingredients.Hodgepodge;
import com.zalnolix.mheater.graphics.objects.ingredients.Honey;
import com.zalnolix.mheater.graphics.objects.ingredients.HoneyCake;
import com.zalnolix.mheater.graphics.objects.ingredients.Horse;
import com.zalnolix.mheater.graphics.objects.ingredients.HotChocolate;
import com.zalnolix.mheater.graphics.objects.ingredients.IceCream;
import com.zalnolix.mheater.graphics.objects.ingredients.IceCreamBall;
import com.zalnolix.mheater.graphics.objects.ingredients.Juice;
import com.zalnolix.mheater.graphics.objects.ingredients.Kiwi;
import com.zalnolix.mheater.graphics.objects.ingredients.KiwiJam;
import com.zalnolix.mheater.graphics.objects.ingredients.KolobokCorrectResult;
import com.zalnolix.mheater.graphics.objects.ingredients.Korg;
import com.zalnolix.mheater.graphics.objects.ingredients.Lemon;
import com.zalnolix.mheater.graphics.objects.ingredients.Lemonade;
import com.zalnolix.mheater.graphics.objects.ingredients.LemonadeLemon;
import com.zalnolix.mheater.graphics.objects.ingredients.Lettuce;
import com.zalnolix.mheater.graphics.objects.ingredients.LittleManCookieCutter;
import com.zalnolix.mheater.graphics.objects.ingredients.LittleManCookies;
import com.zalnolix.mheater.graphics.objects.ingredients.Loaf;
import com.zalnolix.mheater.graphics.objects.ingredients.Lollipop;
import com.zalnolix.mheater.graphics.objects.ingredients.MarmaladeGreen;
import com.zalnolix.mheater.graphics.objects.ingredients.MarmaladePurple;
import com.zalnolix.mheater.graphics.objects.ingredients.MarmaladeRed;
import com.zalnolix.mheater.graphics.objects.ingredients.MarmaladeYellow;
import com.zalnolix.mheater.graphics.objects.ingredients.Meat;
import com.zalnolix.mheater.graphics.objects.ingredients.Meatloaf;
import com.zalnolix.mheater.graphics.objects.ingredients.Milk;
import com.zalnolix.mheater.graphics.objects.ingredients.MilkCocktailGreen;
import com.zalnolix.mheater.graphics.objects.ingredients.MilkCocktailPink;
import com.zalnolix.mheater.graphics.objects.ingredients.MilkCocktailYellow;
import com.zalnolix.mheater.graphics.objects.ingredients.MilkCream;
import com.zalnolix.mheater.graphics.objects.ingredients.MilleFeuille;
import com.zalnolix.mheater.graphics.objects.ingredients.Mozzarella;
import com.zalnolix.mheater.graphics.objects.ingredients.Mushroom;
import com.zalnolix.mheater.graphics.objects.ingredients.MushroomPotato;
import com.zalnolix.mheater.graphics.objects.ingredients.MushroomSoup;
import com.zalnolix.mheater.graphics.objects.ingredients.Mustard;
import com.zalnolix.mheater.graphics.objects.ingredients.OliveOil;
import com.zalnolix.mheater.graphics.objects.ingredients.Onion;
import com.zalnolix.mheater.graphics.objects.ingredients.Pancake;
import com.zalnolix.mheater.graphics.objects.ingredients.Pancakes;
import com.zalnolix.mheater.graphics.objects.ingredients.PancakesMeat;
import com.zalnolix.mheater.graphics.objects.ingredients.PancakesMushroom;
import com.zalnolix.mheater.graphics.objects.ingredients.PancakesRaspberries;
import com.zalnolix.mheater.graphics.objects.ingredients.Pastry;
import com.zalnolix.mheater.graphics.objects.ingredients.PastryEgg;
import com.zalnolix.mheater.graphics.objects.ingredients.Peach;
import com.zalnolix.mheater.graphics.objects.ingredients.Pear;
import com.zalnolix.mheater.graphics.objects.ingredients.Peas;
import com.zalnolix.mheater.graphics.objects.ingredients.Pelmeni;
import com.zalnolix.mheater.graphics.objects.ingredients.PigsInBlanket;
import com.zalnolix.mheater.graphics.objects.ingredients.PinkCream;
import com.zalnolix.mheater.graphics.objects.ingredients.PizzaCheese;
import com.zalnolix.mheater.graphics.objects.ingredients.PizzaMushroom;
import com.zalnolix.mheater.graphics.objects.ingredients.PizzaPrawn;
import com.zalnolix.mheater.graphics.objects.ingredients.PizzaSalami;
import com.zalnolix.mheater.graphics.objects.ingredients.Porridge;
import com.zalnolix.mheater.graphics.objects.ingredients.Potato;
import com.zalnolix.mheater.graphics.objects.ingredients.Prawn;
import com.zalnolix.mheater.graphics.objects.ingredients.PrawnSkewers;
import com.zalnolix.mheater.graphics.objects.ingredients.PresentBag;
import com.zalnolix.mheater.graphics.objects.ingredients.PuddingGreen;
import com.zalnolix.mheater.graphics.objects.ingredients.PuddingRed;
import com.zalnolix.mheater.graphics.objects.ingredients.PuddingYellow;
import com.zalnolix.mheater.graphics.objects.ingredients.Puree;
import com.zalnolix.mheater.graphics.objects.ingredients.PureeWithCutlets;
import com.zalnolix.mheater.graphics.objects.ingredients.Raspberry;
import com.zalnolix.mheater.graphics.objects.ingredients.RaspberryJam;
import com.zalnolix.mheater.graphics.objects.ingredients.RedCandy;
import com.zalnolix.mheater.graphics.objects.ingredients.RedCaviar;
import com.zalnolix.mheater.graphics.objects.ingredients.RhombusCookieCutter;
import com.zalnolix.mheater.graphics.objects.ingredients.RhombusCookies;
import com.zalnolix.mheater.graphics.objects.ingredients.Rice;
import com.zalnolix.mheater.graphics.objects.ingredients.RoastedMeat;
import com.zalnolix.mheater.graphics.objects.ingredients.Rooster;
import com.zalnolix.mheater.graphics.objects.ingredients.RussianSalad;
import com.zalnolix.mheater.graphics.objects.ingredients.Salad;
import com.zalnolix.mheater.graphics.objects.ingredients.SaladHerring;
import com.zalnolix.mheater.graphics.objects.ingredients.SaladOlivier;
import com.zalnolix.mheater.graphics.objects.ingredients.Salami;
import com.zalnolix.mheater.graphics.objects.ingredients.Salt;
import com.zalnolix.mheater.graphics.objects.ingredients.Sauce;
import com.zalnolix.mheater.graphics.objects.ingredients.Sausage;
import com.zalnolix.mheater.graphics.objects.ingredients.SausageWithPasta;
import com.zalnolix.mheater.graphics.objects.ingredients.Sausages;
import com.zalnolix.mheater.graphics.objects.ingredients.ShapedSalad;
import com.zalnolix.mheater.graphics.objects.ingredients.Shashlik;
import com.zalnolix.mheater.graphics.objects.ingredients.SoupPea;
import com.zalnolix.mheater.graphics.objects.ingredients.SoupStars;
import com.zalnolix.mheater.graphics.objects.ingredients.Spaghetti;
import com.zalnolix.mheater.graphics.objects.ingredients.SpaghettiBolognese;
import com.zalnolix.mheater.graphics.objects.ingredients.Stars;
import com.zalnolix.mheater.graphics.objects.ingredients.Steak;
import com.zalnolix.mheater.graphics.objects.ingredients.Strawberry;
import com.zalnolix.mheater.graphics.objects.ingredients.Sugar;
import com.zalnolix.mheater.graphics.objects.ingredients.SunflowerOil;
import com.zalnolix.mheater.graphics.objects.ingredients.SweetSpices;
import com.zalnolix.mheater.graphics.objects.ingredients.Tangerine;
import com.zalnolix.mheater.graphics.objects.ingredients.Tea;
import com.zalnolix.mheater.graphics.objects.ingredients.TeaBag;
import com.zalnolix.mheater.graphics.objects.ingredients.Tomato;
import com.zalnolix.mheater.graphics.objects.ingredients.Turnip;
import com.zalnolix.mheater.graphics.objects.ingredients.Waffles;
import com.zalnolix.mheater.graphics.objects.ingredients.Wands;
import com.zalnolix.mheater.graphics.objects.ingredients.Water;
import com.zalnolix.mheater.graphics.objects.ingredients.Zefir;
import com.zalnolix.mheater.graphics.objects.ingredients.base.Mayonnaise;

/**
 * Package-private with no fields or constructor logic, so it is reachable only from code in
 * com.zalnolix.mheater.game through its static method. It relies on ResultTable.recipe to turn
 * each argument list into an IngredientTableRow.
 */
class ResultTableFull {

    /**
     * Runs every ResultTable.recipe call again on each invocation and returns a new array. A
     * caller that reorders or overwrites entries in its copy therefore does not change what a
     * later call returns. Rows are not sorted by dependency: the first Pastry row comes after
     * ApplePie, BerryPie and Pelmeni already list Pastry as an input. Pastry leads three rows with
     * different inputs, and Cutlets leads two, one being Meat and Salt and the other Meat, Salt
     * and Herbs. Anyone editing one of these duplicated products should check every row that
     * produces it.
     */
    static IngredientTableRow[] getRows() {
        // Rows that share most inputs differ only in one class. The four Cake*Result rows all take
        // Raspberry, Pastry and Cream plus one animal class, and the four Marmalade rows take
        // Water and Sugar plus one fruit. The four Choco rows share Chocolate, Wands and Dusting,
        // the three Donuts rows share five inputs, and the three Pudding rows differ only in the
        // jam. Changing a shared input in one of these rows without the others breaks that
        // pattern. The blank lines only group rows visually and have no effect on the array.
        return new IngredientTableRow[]
                {
                        ResultTable.recipe(KolobokCorrectResult.class, Egg.class, Flour.class, Milk.class),
                        ResultTable.recipe(Porridge.class, Rice.class, Milk.class),
                        ResultTable.recipe(ApplePie.class, Pastry.class, Apple.class),

                        ResultTable.recipe(FreshSoup.class, Fish.class, Onion.class, Carrot.class),
                        ResultTable.recipe(BerryPie.class, Pastry.class, Strawberry.class, Cherry.class, Raspberry.class),
                        ResultTable.recipe(Salad.class, Cucumber.class, Tomato.class, Cabbage.class),

                        ResultTable.recipe(Hodgepodge.class, Sausage.class, Onion.class, Potato.class, Carrot.class),
                        ResultTable.recipe(BerryDrink.class, Cherry.class, Strawberry.class, Raspberry.class),
                        ResultTable.recipe(Pancake.class, Milk.class, Egg.class, Flour.class, Honey.class),

                        ResultTable.recipe(HoneyCake.class, Honey.class, Flour.class, SweetSpices.class, Sugar.class),
                        ResultTable.recipe(CabbageSoup.class, Cabbage.class, Onion.class, Carrot.class, Turnip.class),
                        ResultTable.recipe(RussianSalad.class, Beet.class, Peas.class, Potato.class, Cucumber.class),
                        ResultTable.recipe(MushroomSoup.class, Mushroom.class, Potato.class, Carrot.class, Onion.class),
                        ResultTable.recipe(Pelmeni.class, Meat.class, Onion.class, Pastry.class),
                        ResultTable.recipe(CabbageRolls.class, Cabbage.class, Rice.class, Meat.class),
                        ResultTable.recipe(FriedChicken.class, Chicken.class, Butter.class, Salt.class),
                        ResultTable.recipe(BakedFish.class, Fish.class, Onion.class, Potato.class),
                        ResultTable.recipe(Compote.class, Peach.class, Pear.class, Apricot.class),
                        ResultTable.recipe(CakeBearResult.class, Raspberry.class, Pastry.class, Cream.class, Bear.class),
                        ResultTable.recipe(CakeHearResult.class, Raspberry.class, Pastry.class, Cream.class, Hare.class),
                        ResultTable.recipe(CakeHorseResult.class, Raspberry.class, Pastry.class, Cream.class, Horse.class),
                        ResultTable.recipe(CakeRoosterResult.class, Raspberry.class, Pastry.class, Cream.class, Rooster.class),

                        ResultTable.recipe(MushroomPotato.class, Potato.class, SunflowerOil.class, Salt.class, Mushroom.class),
                        ResultTable.recipe(Caesar.class, Chicken.class, Cheese.class, Lettuce.class, Croutons.class, Sauce.class, Tomato.class),
                        ResultTable.recipe(Borsch.class, Meat.class, Beet.class, Cabbage.class, Carrot.class, Onion.class, Potato.class),
                        ResultTable.recipe(Shashlik.class, Meat.class, Onion.class, Tomato.class, Salt.class, Herbs.class),
                        ResultTable.recipe(PrawnSkewers.class, Prawn.class, Garlic.class, OliveOil.class, Lemon.class, Salt.class),
                        ResultTable.recipe(ShapedSalad.class, Cucumber.class, Tomato.class, Carrot.class, Salt.class, Egg.class),
                        ResultTable.recipe(BologneseSauce.class, Meat.class, Tomato.class, Garlic.class, Salt.class, Basil.class, OliveOil.class),
                        ResultTable.recipe(SpaghettiBolognese.class, BologneseSauce.class, Spaghetti.class),
                        ResultTable.recipe(RoastedMeat.class, Meat.class, Garlic.class, OliveOil.class, Salt.class),
                        ResultTable.recipe(Steak.class, RoastedMeat.class, Potato.class, Salt.class, Basil.class),
                        ResultTable.recipe(Pastry.class, Flour.class, OliveOil.class, Salt.class, Water.class),
                        ResultTable.recipe(PizzaCheese.class, Pastry.class, Cheese.class, Mozzarella.class, Tomato.class, Herbs.class),
                        ResultTable.recipe(PizzaSalami.class, Pastry.class, Cheese.class, Salami.class, Tomato.class, Herbs.class),
                        ResultTable.recipe(PizzaMushroom.class, Pastry.class, Cheese.class, Mushroom.class, Tomato.class, Herbs.class),
                        ResultTable.recipe(PizzaPrawn.class, Pastry.class, Cheese.class, Prawn.class, Tomato.class, Herbs.class),

                        ResultTable.recipe(Lemonade.class, LemonadeLemon.class, Sugar.class, Water.class),
                        ResultTable.recipe(IceCream.class, MilkCream.class, Egg.class, Sugar.class, Banana.class),
                        ResultTable.recipe(MilkCocktailYellow.class, Milk.class, IceCreamBall.class, Banana.class, Sugar.class),
                        ResultTable.recipe(MilkCocktailPink.class, Milk.class, IceCreamBall.class, Strawberry.class, Sugar.class),
                        ResultTable.recipe(MilkCocktailGreen.class, Milk.class, IceCreamBall.class, Apple.class, Sugar.class),
                        ResultTable.recipe(HotChocolate.class, Chocolate.class, Milk.class, SweetSpices.class, Sugar.class),
                        ResultTable.recipe(Waffles.class, Flour.class, Egg.class, Milk.class, Butter.class, Sugar.class),
                        ResultTable.recipe(FruitSalad.class, Banana.class, Kiwi.class, Apple.class),
                        ResultTable.recipe(DonutsRed.class, Flour.class, Egg.class, Sugar.class, Butter.class, CottageCheese.class, Cherry.class),
                        ResultTable.recipe(DonutsBrown.class, Flour.class, Egg.class, Sugar.class, Butter.class, CottageCheese.class, Chocolate.class),
                        ResultTable.recipe(DonutsWhite.class, Flour.class, Egg.class, Sugar.class, Butter.class, CottageCheese.class, Cream.class),
                        ResultTable.recipe(PuddingYellow.class, Flour.class, Egg.class, Sugar.class, Milk.class, ApricotJam.class, Butter.class),
                        ResultTable.recipe(PuddingRed.class, Flour.class, Egg.class, Sugar.class, Milk.class, RaspberryJam.class, Butter.class),
                        ResultTable.recipe(PuddingGreen.class, Flour.class, Egg.class, Sugar.class, Milk.class, KiwiJam.class, Butter.class),
                        ResultTable.recipe(CarrotCake.class, Flour.class, Egg.class, Sugar.class, Butter.class, Carrot.class, SweetSpices.class),
                        ResultTable.recipe(Tea.class, TeaBag.class, Water.class, Lemon.class, SweetSpices.class),
                        ResultTable.recipe(CaviarSandwiches.class, Loaf.class, Butter.class, RedCaviar.class, BlackCaviar.class),
                        ResultTable.recipe(PresentBag.class, Tangerine.class, RedCandy.class, GreenCandy.class, Apple.class, Lollipop.class),
                        ResultTable.recipe(Meatloaf.class, Herbs.class, Meat.class, Salt.class, Garlic.class),
                        ResultTable.recipe(AspicMeat.class, Meat.class, Water.class, Salt.class, Herbs.class, Carrot.class),
                        ResultTable.recipe(Mayonnaise.class, SunflowerOil.class, Egg.class, Mustard.class, Salt.class),
                        ResultTable.recipe(SaladHerring.class, Mayonnaise.class, Potato.class, Onion.class, Fish.class, Beet.class),
                        ResultTable.recipe(SaladOlivier.class, Mayonnaise.class, Potato.class, Egg.class, Cucumber.class, DocSausage.class, Peas.class),

                        ResultTable.recipe(GingerbreadHouse.class, Honey.class, Flour.class, SweetSpices.class, Sugar.class, Cream.class),
                        ResultTable.recipe(CheeseCake.class, Flour.class, Milk.class, Sugar.class, Egg.class, CottageCheese.class),
                        ResultTable.recipe(SoupStars.class, Chicken.class, Water.class, Stars.class, Salt.class),
                        ResultTable.recipe(SoupPea.class, Peas.class, Water.class, Meat.class, Salt.class, Croutons.class),
                        ResultTable.recipe(SausageWithPasta.class, Spaghetti.class, Water.class, Sausages.class, Salt.class),
                        ResultTable.recipe(FruitPlate.class, Apple.class, Tangerine.class, Banana.class, Kiwi.class, Grapes.class),
                        ResultTable.recipe(Hamburger.class, Bun.class, Cutlet.class, Tomato.class, Lettuce.class, Sauce.class, Cucumber.class),
                        ResultTable.recipe(Puree.class, Potato.class, Milk.class, Butter.class, Salt.class),
                        ResultTable.recipe(Cutlets.class, Meat.class, Salt.class),
                        ResultTable.recipe(PureeWithCutlets.class, Puree.class, Cutlets.class),
                        ResultTable.recipe(FriedEggs.class, Egg.class, Tomato.class, Salt.class),
                        ResultTable.recipe(Juice.class, Apple.class, Peach.class, Grapes.class),
                        ResultTable.recipe(ChampionBreakfast.class, Juice.class, Bun.class, FriedEggs.class),
                        ResultTable.recipe(Pancakes.class, Flour.class, Milk.class, Egg.class, Sugar.class),
                        ResultTable.recipe(PancakesMeat.class, Pancakes.class, Meat.class),
                        ResultTable.recipe(PancakesMushroom.class, Pancakes.class, Mushroom.class),
                        ResultTable.recipe(PancakesRaspberries.class, Pancakes.class, Raspberry.class),
                        ResultTable.recipe(Canape.class, DocSausage.class, Tomato.class, Cheese.class, Loaf.class),
                        ResultTable.recipe(Zefir.class, Apple.class, Sugar.class, Egg.class),
                        ResultTable.recipe(MarmaladeGreen.class, Water.class, Sugar.class, Apple.class),
                        ResultTable.recipe(MarmaladeYellow.class, Water.class, Sugar.class, Peach.class),
                        ResultTable.recipe(MarmaladeRed.class, Water.class, Sugar.class, Cherry.class),
                        ResultTable.recipe(MarmaladePurple.class, Water.class, Sugar.class, Strawberry.class),
                        ResultTable.recipe(ChocoPeaches.class, Chocolate.class, Wands.class, Peach.class, Dusting.class),
                        ResultTable.recipe(ChocoApples.class, Apple.class, Chocolate.class, Wands.class, Dusting.class),
                        ResultTable.recipe(ChocoStrawberries.class, Strawberry.class, Chocolate.class, Wands.class, Dusting.class),
                        ResultTable.recipe(ChocoCherry.class, Cherry.class, Chocolate.class, Wands.class, Dusting.class),
                        ResultTable.recipe(FrenchFries.class, Potato.class, Salt.class, SunflowerOil.class),
                        ResultTable.recipe(Cutlets.class, Meat.class, Salt.class, Herbs.class),
                        ResultTable.recipe(FrenchFriesWithMeat.class, Cutlets.class, FrenchFries.class),

                        ResultTable.recipe(Pastry.class, Water.class, PastryEgg.class, Salt.class, Flour.class),
                        ResultTable.recipe(PigsInBlanket.class, Pastry.class, Sausage.class),
                        ResultTable.recipe(Pastry.class, Flour.class, Milk.class, PastryEgg.class, Sugar.class),
                        ResultTable.recipe(LittleManCookies.class, Pastry.class, PinkCream.class, LittleManCookieCutter.class),
                        ResultTable.recipe(RhombusCookies.class, Pastry.class, PinkCream.class, RhombusCookieCutter.class),
                        ResultTable.recipe(Cake.class, Flour.class, Milk.class, Egg.class, Sugar.class, Butter.class, BakingPans.class),
                        ResultTable.recipe(Korg.class, Flour.class, Butter.class, Water.class),
                        ResultTable.recipe(MilleFeuille.class, Korg.class, Cream.class),
                };
    }
}
