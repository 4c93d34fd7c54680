/*
 * Lays out and builds old-style villages as a tree of pieces grown from a Start well. Start
 * carries the shared layout state: the weighted list of building types with their caps, the type
 * picked last, and the lists of placed buildings and roads. Well.addChildren opens a road on each
 * side; each Road.addChildren walks its length calling generateLeftPiece and generateRightPiece,
 * which go through generatePiece and pickPiece to a type's create method, and it may branch
 * further roads through generateRoad. Later each piece's build levels itself to the terrain on its
 * first overlapping call, places blocks swapped by village type, and spawns villagers, while
 * writeData and readData keep per-piece state across saves.
 */
package com.belrador.revived_roses.worldgen.legacy;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * generatePiece, generateRoad, pickPiece and createPiece all take the shared Start and the running
 * pieces list, and overlap checks read that list, so each call in one village must be given the
 * same list the pieces are added to.
 */
public class LegacyVillagePieces {
    /**
     * Maps a crop block to the integer that FarmLarge and FarmSmall save under their crop keys.
     * Carrots, potatoes and beetroots get their own numbers; any other block, wheat included, maps
     * to 59.
     */
    private static int cropId(Block crop) {
        if (crop == Blocks.CARROTS) return 141;
        if (crop == Blocks.POTATOES) return 142;
        if (crop == Blocks.BEETROOTS) return 207;
        return 59;
    }

    /**
     * Inverse of cropId for reading saved farms. Any id not listed, 59 among them, yields wheat,
     * so a round trip through cropId and cropById gives back the same block for each of the four
     * crops.
     */
    private static Block cropById(int id) {
        return switch (id) {
            case 141 -> Blocks.CARROTS;
            case 142 -> Blocks.POTATOES;
            case 207 -> Blocks.BEETROOTS;
            default -> Blocks.WHEAT;
        };
    }

    /**
     * Builds one village's list of building types, each with a pick weight and a cap drawn by
     * LegacyRandom.nextIntBetween from bounds that rise with type. For type 0 the small house cap
     * is drawn with bounds 2 and 4; for type 1 the bounds become 3 and 6. The blacksmith keeps a
     * lower bound of 0 for every type. The same Random is consumed in the order of the adds, so
     * reordering them changes every later roll.
     */
    public static List<Weight> buildWeights(Random random, int type) {
        List<Weight> list = Lists.newArrayList();
        // Higher weight means picked more often: with all nine types present the weights sum to
        // 91, of which Church and Library take 20 each.
        list.add(new Weight(HouseSmall.class, 4, LegacyRandom.nextIntBetween(random, 2 + type, 4 + type * 2)));
        list.add(new Weight(Church.class, 20, LegacyRandom.nextIntBetween(random, 0 + type, 1 + type)));
        list.add(new Weight(Library.class, 20, LegacyRandom.nextIntBetween(random, 0 + type, 2 + type)));
        list.add(new Weight(Hut.class, 3, LegacyRandom.nextIntBetween(random, 2 + type, 5 + type * 3)));
        list.add(new Weight(ButcherHouse.class, 15, LegacyRandom.nextIntBetween(random, 0 + type, 2 + type)));
        list.add(new Weight(FarmLarge.class, 3, LegacyRandom.nextIntBetween(random, 1 + type, 4 + type)));
        list.add(new Weight(FarmSmall.class, 3, LegacyRandom.nextIntBetween(random, 2 + type, 4 + type * 2)));
        list.add(new Weight(Blacksmith.class, 15, LegacyRandom.nextIntBetween(random, 0, 1 + type)));
        list.add(new Weight(HouseLarge.class, 8, LegacyRandom.nextIntBetween(random, 0 + type, 3 + type * 2)));
        // Entries whose cap came out 0 are dropped, so later code sees only types that can be
        // placed at least once. If every cap is 0 the list is empty and totalWeight reports -1.
        for (Iterator<Weight> iterator = list.iterator(); iterator.hasNext(); ) {
            if (iterator.next().maxCount == 0) iterator.remove();
        }
        return list;
    }

    /**
     * Sums the weights of all entries, and returns -1 instead when no entry still has room, room
     * meaning maxCount above 0 and placedCount below it. An empty list also gives -1 because
     * hasAvailable stays false. With all nine types present the sum is 4 + 20 + 20 + 3 + 15 + 3 +
     * 3 + 15 + 8 = 91.
     */
    private static int totalWeight(List<Weight> weights) {
        boolean hasAvailable = false;
        int total = 0;
        for (Weight weight : weights) {
            if (weight.maxCount > 0 && weight.placedCount < weight.maxCount) hasAvailable = true;
            total += weight.weight;
        }
        return hasAvailable ? total : -1;
    }

    /**
     * Dispatches on the exact Class object stored in the weight to the matching static create. An
     * unlisted class leaves piece null, which pickPiece treats like a type that didn't fit. Each
     * create returns null when its box is rejected or overlaps a placed piece.
     */
    private static VillagePiece createPiece(Start start, Weight weight, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        Class<? extends VillagePiece> type = weight.pieceClass;
        VillagePiece piece = null;
        if (type == HouseSmall.class) {
            piece = HouseSmall.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == Church.class) {
            piece = Church.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == Library.class) {
            piece = Library.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == Hut.class) {
            piece = Hut.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == ButcherHouse.class) {
            piece = ButcherHouse.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == FarmLarge.class) {
            piece = FarmLarge.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == FarmSmall.class) {
            piece = FarmSmall.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == Blacksmith.class) {
            piece = Blacksmith.create(start, pieces, random, x, y, z, direction, depth);
        } else if (type == HouseLarge.class) {
            piece = HouseLarge.create(start, pieces, random, x, y, z, direction, depth);
        }
        return piece;
    }

    /**
     * Chooses and creates one building, or a Lamp when nothing fits. The total is taken once
     * before the rolls, so a removal during this call doesn't shrink it. Each roll falls in 0 to
     * total - 1 and walks the list subtracting weights until it goes negative. With the full list
     * of 91, a roll of 30 becomes 26 after HouseSmall, 6 after Church and -14 at Library, so
     * Library is the pick.
     */
    private static VillagePiece pickPiece(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        int total = totalWeight(start.weights);
        // No type has room left, or the list is empty, so neither a building nor a lamp is made
        // and the caller adds nothing at this spot.
        if (total <= 0) return null;
        int attempts = 0;
        // Up to five rolls; a break out of the inner loop starts the next roll.
        while (attempts < 5) {
            attempts++;
            int roll = random.nextInt(total);
            for (Weight weight : start.weights) {
                roll -= weight.weight;
                if (roll < 0) {
                    // Breaks to a fresh roll when the chosen type is at its cap, or when it is the
                    // type placed last while another type remains, which keeps one building type
                    // from following itself. If create returns null instead, the loop carries on
                    // to the next entries, whose roll stays negative, so later types in the list
                    // are tried in order under the same checks.
                    if (!weight.isUnderLimit(depth) || (weight == start.lastWeight && start.weights.size() > 1)) break;
                    VillagePiece piece = createPiece(start, weight, pieces, random, x, y, z, direction, depth);
                    if (piece != null) {
                        // Counts the placement and records it as lastWeight for the repeat check
                        // on the next call.
                        weight.placedCount++;
                        start.lastWeight = weight;
                        // The removal from start.weights happens only right before returning, so
                        // the for-each loop never advances past it. An exhausted type leaves the
                        // list for good, which lowers the total on later calls.
                        if (!weight.hasRemaining()) start.weights.remove(weight);
                        return piece;
                    }
                }
            }
        }
        // After five failed rolls, tries a small lamp post at the same spot; it is made only if
        // its box overlaps no placed piece, otherwise null comes back.
        LegacyBox box = Lamp.computeBox(start, pieces, random, x, y, z, direction);
        return box != null ? new Lamp(start, depth, random, box, direction) : null;
    }

    /**
     * Gate for building placement. It refuses once depth passes 50, or when the spot lies more
     * than 112 blocks along X or Z from the Start box's min corner, so x = minX + 113 is refused
     * while minX + 112 passes. The new piece gets depth + 1 and is added both to the working list
     * and to start.pieces.
     */
    private static LegacyVillagePiece generatePiece(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        if (depth > 50) return null;
        if (Math.abs(x - start.legacyBox().minX) > 112 || Math.abs(z - start.legacyBox().minZ) > 112) return null;
        LegacyVillagePiece piece = pickPiece(start, pieces, random, x, y, z, direction, depth + 1);
        if (piece != null) {
            pieces.add(piece);
            start.pieces.add(piece);
            return piece;
        }
        return null;
    }

    /**
     * Gate for road placement, with the same 112-block reach check as generatePiece but a depth
     * limit of 3 + start.maxDepth, so maxDepth 2 allows roads up to depth 5. A placed road goes
     * into the working list and start.roads, kept apart from buildings in start.pieces.
     */
    private static LegacyVillagePiece generateRoad(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
        if (depth > 3 + start.maxDepth) return null;
        if (Math.abs(x - start.legacyBox().minX) > 112 || Math.abs(z - start.legacyBox().minZ) > 112) return null;
        LegacyBox box = Road.findRoadBox(start, pieces, random, x, y, z, direction);
        // A road is refused when findRoadBox finds no free length, or when its box has minY 10 or
        // lower, the same floor that isValidBox applies to buildings.
        if (box == null || box.minY <= 10) return null;
        LegacyVillagePiece piece = new Road(start, depth, random, box, direction);
        pieces.add(piece);
        start.roads.add(piece);
        return piece;
    }

    /**
     * A stone and plank building with bookshelves, tables, a crafting table and one villager, in a
     * box of sizes 9, 9 and 6 as passed to orientedBox. Its roof stairs reach one row past both
     * the front and the back of that box.
     */
    public static class Library extends VillagePiece {
        public Library() {
        }

        public Library(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
        }

        /**
         * Builds the oriented box at the connection point and returns a Library only when
         * isValidBox passes and nothing in pieces intersects it; null makes pickPiece move on to
         * other types.
         */
        public static Library create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 9, 9, 6, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new Library(start, depth, random, box, direction) : null;
        }

        /**
         * May be called several times with different boxes, and passes box on to each fillBox,
         * placeBlock and getBlockAt. It returns true on every path, including the early return
         * before leveling.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            // groundLevel starts at Integer.MIN_VALUE and is saved as HPos, so leveling happens
            // once per piece, even across reloads. If the piece's bounds miss box, findGroundLevel
            // returns the sentinel and build reports success without placing anything, which
            // leaves the leveling for a later call.
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                // Shifts the box so its maxY becomes groundLevel + 9 - 1 whatever Y the layout
                // gave it; with ground at 70 the new maxY is 78.
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 9 - 1, 0);
            }
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            BlockState stairsNorth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState stairsSouth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            BlockState stairsEast = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState cobbleStairs = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            // Clears the interior first so no terrain survives inside; floor, walls and roof are
            // then laid around it.
            this.fillBox(world, box, 1, 1, 1, 7, 5, 4, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 0, 0, 0, 8, 0, 5, cobble, cobble, false);
            this.fillBox(world, box, 0, 5, 0, 8, 5, 5, cobble, cobble, false);
            this.fillBox(world, box, 0, 6, 1, 8, 6, 4, cobble, cobble, false);
            this.fillBox(world, box, 0, 7, 2, 8, 7, 3, cobble, cobble, false);
            // Roof slopes: for z from -1 to 2, north stairs go at local row z and height 6 + z,
            // and south stairs mirror them at row 5 - z. z = -1 puts stairs at height 5 on rows -1
            // and 6, both just outside the 0..5 depth, and z = 2 meets at height 8 on rows 2 and
            // 3.
            for (int z = -1; z <= 2; z++) {
                for (int x = 0; x <= 8; x++) {
                    this.placeBlock(world, stairsNorth, x, 6 + z, z, box);
                    this.placeBlock(world, stairsSouth, x, 6 + z, 5 - z, box);
                }
            }
            this.fillBox(world, box, 0, 1, 0, 0, 1, 5, cobble, cobble, false);
            this.fillBox(world, box, 1, 1, 5, 8, 1, 5, cobble, cobble, false);
            this.fillBox(world, box, 8, 1, 0, 8, 1, 4, cobble, cobble, false);
            this.fillBox(world, box, 2, 1, 0, 7, 1, 0, cobble, cobble, false);
            this.fillBox(world, box, 0, 2, 0, 0, 4, 0, cobble, cobble, false);
            this.fillBox(world, box, 0, 2, 5, 0, 4, 5, cobble, cobble, false);
            this.fillBox(world, box, 8, 2, 5, 8, 4, 5, cobble, cobble, false);
            this.fillBox(world, box, 8, 2, 0, 8, 4, 0, cobble, cobble, false);
            this.fillBox(world, box, 0, 2, 1, 0, 4, 4, plank, plank, false);
            this.fillBox(world, box, 1, 2, 5, 7, 4, 5, plank, plank, false);
            this.fillBox(world, box, 8, 2, 1, 8, 4, 4, plank, plank, false);
            this.fillBox(world, box, 1, 2, 0, 7, 4, 0, plank, plank, false);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 2, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 5, 2, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 6, 2, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 3, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 5, 3, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 6, 3, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 3, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 3, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 3, 3, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 3, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 3, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 3, 3, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 2, 5, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 3, 2, 5, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 5, 2, 5, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 6, 2, 5, box);
            this.fillBox(world, box, 1, 4, 1, 7, 4, 1, plank, plank, false);
            this.fillBox(world, box, 1, 4, 4, 7, 4, 4, plank, plank, false);
            this.fillBox(world, box, 1, 3, 4, 7, 3, 4, Blocks.BOOKSHELF.defaultBlockState(), Blocks.BOOKSHELF.defaultBlockState(), false);
            this.placeBlock(world, plank, 7, 1, 4, box);
            this.placeBlock(world, stairsEast, 7, 1, 3, box);
            this.placeBlock(world, stairsNorth, 6, 1, 4, box);
            this.placeBlock(world, stairsNorth, 5, 1, 4, box);
            this.placeBlock(world, stairsNorth, 4, 1, 4, box);
            this.placeBlock(world, stairsNorth, 3, 1, 4, box);
            this.placeBlock(world, fence, 6, 1, 3, box);
            this.placeBlock(world, Blocks.OAK_PRESSURE_PLATE.defaultBlockState(), 6, 2, 3, box);
            this.placeBlock(world, fence, 4, 1, 3, box);
            this.placeBlock(world, Blocks.OAK_PRESSURE_PLATE.defaultBlockState(), 4, 2, 3, box);
            this.placeBlock(world, Blocks.CRAFTING_TABLE.defaultBlockState(), 7, 1, 1, box);
            // The doorway cells are set to air before placeDoor, so the opening exists even in
            // zombie villages, where placeDoor adds nothing.
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 1, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 1, 2, 0, box);
            this.placeDoor(world, box, random, 1, 1, 0, Direction.NORTH);
            // Adds an entry step one block outside the front only where that spot is air and has a
            // non-air block under it, so the step neither floats nor replaces anything. A path
            // block under the new step is turned into grass.
            if (this.getBlockAt(world, 1, 0, -1, box).isAir() && !this.getBlockAt(world, 1, -1, -1, box).isAir()) {
                this.placeBlock(world, cobbleStairs, 1, 0, -1, box);
                if (this.getBlockAt(world, 1, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                    this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), 1, -1, -1, box);
                }
            }
            // For every column of the 9 by 6 footprint, calls clearUpwards from local y 9 and
            // fills downward from y -1 with cobble, which the fillDownwards override first passes
            // through toVillageBlock.
            for (int z = 0; z < 6; z++) {
                for (int x = 0; x < 9; x++) {
                    this.clearUpwards(world, x, 9, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            // Requests one villager at local (2, 1, 2); the spawned count is kept and saved, so a
            // later build call does not add a second.
            this.spawnVillagers(world, box, 2, 1, 2, 1);
            return true;
        }

        /**
         * Every library villager gets profession 1, whatever default spawnVillagers passes for
         * zombie or normal villages.
         */
        @Override
        protected int villagerProfession(int index, int defaultProfession) {
            return 1;
        }
    }

    /**
     * A field of four double crop rows with water at local x 3 and 9 and log borders, including a
     * divider at x 6, in a box of sizes 13, 4 and 9. The four crop kinds are rolled once at
     * creation and saved, so a reloaded farm builds with the same crops.
     */
    public static class FarmLarge extends VillagePiece {
        private Block firstCrop;
        private Block secondCrop;
        private Block thirdCrop;
        private Block fourthCrop;

        public FarmLarge() {
        }

        public FarmLarge(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
            // Each row pair rolls its own crop, in this order on the shared Random, so one farm
            // can mix kinds.
            this.firstCrop = this.randomCrop(random);
            this.secondCrop = this.randomCrop(random);
            this.thirdCrop = this.randomCrop(random);
            this.fourthCrop = this.randomCrop(random);
        }

        /**
         * Saves each crop as its cropId under CA, CB, CC and CD; readData reverses it with
         * cropById.
         */
        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putInt("CA", LegacyVillagePieces.cropId(this.firstCrop));
            tag.putInt("CB", LegacyVillagePieces.cropId(this.secondCrop));
            tag.putInt("CC", LegacyVillagePieces.cropId(this.thirdCrop));
            tag.putInt("CD", LegacyVillagePieces.cropId(this.fourthCrop));
        }

        /**
         * Reads the crops back, then replaces any result that is not a CropBlock with a fixed kind
         * per slot, because build casts all four fields to CropBlock.
         */
        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.firstCrop = LegacyVillagePieces.cropById(tag.getInt("CA"));
            this.secondCrop = LegacyVillagePieces.cropById(tag.getInt("CB"));
            this.thirdCrop = LegacyVillagePieces.cropById(tag.getInt("CC"));
            this.fourthCrop = LegacyVillagePieces.cropById(tag.getInt("CD"));
            if (!(this.firstCrop instanceof CropBlock)) this.firstCrop = Blocks.WHEAT;
            if (!(this.secondCrop instanceof CropBlock)) this.secondCrop = Blocks.CARROTS;
            if (!(this.thirdCrop instanceof CropBlock)) this.thirdCrop = Blocks.POTATOES;
            if (!(this.fourthCrop instanceof CropBlock)) this.fourthCrop = Blocks.BEETROOTS;
        }

        /**
         * Ten equally likely outcomes: carrots on 0 or 1, potatoes on 2 or 3, beetroots on 4 and
         * wheat on the other five, so wheat comes half the time.
         */
        private Block randomCrop(Random random) {
            return switch (random.nextInt(10)) {
                case 0, 1 -> Blocks.CARROTS;
                case 2, 3 -> Blocks.POTATOES;
                case 4 -> Blocks.BEETROOTS;
                default -> Blocks.WHEAT;
            };
        }

        /**
         * Same acceptance test as Library.create for a 13 by 4 by 9 box: isValidBox must pass and
         * nothing in pieces may intersect.
         */
        public static FarmLarge create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 13, 4, 9, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new FarmLarge(start, depth, random, box, direction) : null;
        }

        /**
         * Leveling works as in Library with the top set to groundLevel + 3 for this four-high box.
         * Farmland, logs and water lie at local y 0 and the crops stand one above them.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 4 - 1, 0);
            }
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            // Clears everything above the floor first so the crops are placed into open space.
            this.fillBox(world, box, 0, 1, 0, 12, 4, 8, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 1, 0, 1, 2, 0, 7, Blocks.FARMLAND.defaultBlockState(), Blocks.FARMLAND.defaultBlockState(), false);
            this.fillBox(world, box, 4, 0, 1, 5, 0, 7, Blocks.FARMLAND.defaultBlockState(), Blocks.FARMLAND.defaultBlockState(), false);
            this.fillBox(world, box, 7, 0, 1, 8, 0, 7, Blocks.FARMLAND.defaultBlockState(), Blocks.FARMLAND.defaultBlockState(), false);
            this.fillBox(world, box, 10, 0, 1, 11, 0, 7, Blocks.FARMLAND.defaultBlockState(), Blocks.FARMLAND.defaultBlockState(), false);
            this.fillBox(world, box, 0, 0, 0, 0, 0, 8, logState, logState, false);
            this.fillBox(world, box, 6, 0, 0, 6, 0, 8, logState, logState, false);
            this.fillBox(world, box, 12, 0, 0, 12, 0, 8, logState, logState, false);
            this.fillBox(world, box, 1, 0, 0, 11, 0, 0, logState, logState, false);
            this.fillBox(world, box, 1, 0, 8, 11, 0, 8, logState, logState, false);
            this.fillBox(world, box, 3, 0, 1, 3, 0, 7, Blocks.WATER.defaultBlockState(), Blocks.WATER.defaultBlockState(), false);
            this.fillBox(world, box, 9, 0, 1, 9, 0, 7, Blocks.WATER.defaultBlockState(), Blocks.WATER.defaultBlockState(), false);
            // For each of rows 1 to 7 places two blocks of every crop pair, each at an age drawn
            // by LegacyRandom.nextIntBetween from maxAge / 3 and maxAge. Integer division gives a
            // crop with maxAge 7 a lower bound of 2, and one with maxAge 3 a lower bound of 1.
            for (int z = 1; z <= 7; z++) {
                CropBlock crop = (CropBlock) this.firstCrop;
                int maxAge = crop.getMaxAge();
                int minAge = maxAge / 3;
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 1, 1, z, box);
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 2, 1, z, box);
                crop = (CropBlock) this.secondCrop;
                maxAge = crop.getMaxAge();
                minAge = maxAge / 3;
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 4, 1, z, box);
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 5, 1, z, box);
                crop = (CropBlock) this.thirdCrop;
                maxAge = crop.getMaxAge();
                minAge = maxAge / 3;
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 7, 1, z, box);
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 8, 1, z, box);
                crop = (CropBlock) this.fourthCrop;
                maxAge = crop.getMaxAge();
                minAge = maxAge / 3;
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 10, 1, z, box);
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 11, 1, z, box);
            }
            // Clears above and fills below each of the 13 by 9 columns with dirt; toVillageBlock
            // leaves dirt unchanged for every village type.
            for (int z = 0; z < 9; z++) {
                for (int x = 0; x < 13; x++) {
                    this.clearUpwards(world, x, 4, z, box);
                    this.fillDownwards(world, Blocks.DIRT.defaultBlockState(), x, -1, z, box);
                }
            }
            return true;
        }
    }

    /**
     * A smaller farm: two crop row pairs around one water channel at local x 3, in a box of sizes
     * 7, 4 and 9, with its two crop kinds rolled and saved the same way as FarmLarge.
     */
    public static class FarmSmall extends VillagePiece {
        private Block firstCrop;
        private Block secondCrop;

        public FarmSmall() {
        }

        public FarmSmall(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
            this.firstCrop = this.randomCrop(random);
            this.secondCrop = this.randomCrop(random);
        }

        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putInt("CA", LegacyVillagePieces.cropId(this.firstCrop));
            tag.putInt("CB", LegacyVillagePieces.cropId(this.secondCrop));
        }

        /**
         * Reads the crops back under CA and CB; cropById returns one of the four crop blocks for
         * any id, which build then casts to CropBlock.
         */
        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.firstCrop = LegacyVillagePieces.cropById(tag.getInt("CA"));
            this.secondCrop = LegacyVillagePieces.cropById(tag.getInt("CB"));
        }

        /**
         * Same odds as FarmLarge.randomCrop: half wheat, a fifth each carrots and potatoes, a
         * tenth beetroots.
         */
        private Block randomCrop(Random random) {
            return switch (random.nextInt(10)) {
                case 0, 1 -> Blocks.CARROTS;
                case 2, 3 -> Blocks.POTATOES;
                case 4 -> Blocks.BEETROOTS;
                default -> Blocks.WHEAT;
            };
        }

        public static FarmSmall create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 7, 4, 9, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new FarmSmall(start, depth, random, box, direction) : null;
        }

        /**
         * Same leveling and layout steps as FarmLarge over a 7 by 9 footprint, with one crop pair
         * on each side of the water.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 4 - 1, 0);
            }
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            this.fillBox(world, box, 0, 1, 0, 6, 4, 8, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 1, 0, 1, 2, 0, 7, Blocks.FARMLAND.defaultBlockState(), Blocks.FARMLAND.defaultBlockState(), false);
            this.fillBox(world, box, 4, 0, 1, 5, 0, 7, Blocks.FARMLAND.defaultBlockState(), Blocks.FARMLAND.defaultBlockState(), false);
            this.fillBox(world, box, 0, 0, 0, 0, 0, 8, logState, logState, false);
            this.fillBox(world, box, 6, 0, 0, 6, 0, 8, logState, logState, false);
            this.fillBox(world, box, 1, 0, 0, 5, 0, 0, logState, logState, false);
            this.fillBox(world, box, 1, 0, 8, 5, 0, 8, logState, logState, false);
            this.fillBox(world, box, 3, 0, 1, 3, 0, 7, Blocks.WATER.defaultBlockState(), Blocks.WATER.defaultBlockState(), false);
            for (int z = 1; z <= 7; z++) {
                CropBlock crop = (CropBlock) this.firstCrop;
                int maxAge = crop.getMaxAge();
                int minAge = maxAge / 3;
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 1, 1, z, box);
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 2, 1, z, box);
                crop = (CropBlock) this.secondCrop;
                maxAge = crop.getMaxAge();
                minAge = maxAge / 3;
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 4, 1, z, box);
                this.placeBlock(world, crop.getStateForAge(LegacyRandom.nextIntBetween(random, minAge, maxAge)), 5, 1, z, box);
            }
            for (int z = 0; z < 9; z++) {
                for (int x = 0; x < 7; x++) {
                    this.clearUpwards(world, x, 4, z, box);
                    this.fillDownwards(world, Blocks.DIRT.defaultBlockState(), x, -1, z, box);
                }
            }
            return true;
        }
    }

    /**
     * A fence post topped with wool and ringed by four wall torches, used by pickPiece when no
     * building fits. Its wool colour index is rolled once and saved under LampWoolColor.
     */
    public static class Lamp extends VillagePiece {
        private int woolColor;

        public Lamp() {
        }

        public Lamp(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
            // woolColor is 0, 1 or 2; woolBlock turns it into a block at build time.
            this.woolColor = random.nextInt(3);
        }

        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putInt("LampWoolColor", this.woolColor);
        }

        /**
         * Clamps the stored value into 0..2, so a saved 5 reads as 2 and a saved -1 as 0.
         */
        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.woolColor = Math.max(0, Math.min(2, tag.getInt("LampWoolColor")));
        }

        /**
         * 1 gives white, 2 gray, and 0 or any other value black.
         */
        Block woolBlock() {
            return switch (this.woolColor) {
                case 1 -> Blocks.WOOL.white();
                case 2 -> Blocks.WOOL.gray();
                default -> Blocks.WOOL.black();
            };
        }

        /**
         * Returns the 3 by 4 by 2 box at the spot when nothing in pieces intersects it, else null;
         * pickPiece makes a Lamp only from a non-null box.
         */
        public static LegacyBox computeBox(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 3, 4, 2, direction);
            return LegacyVillagePiece.findIntersecting(pieces, box) != null ? null : box;
        }

        /**
         * Levels like the other pieces, with the top at groundLevel + 3. The wool sits at local y
         * 3 on three fence posts and one torch goes on each of its four sides; the one at z -1 is
         * in the row past the front that getBoundingBox reports.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 4 - 1, 0);
            }
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            this.fillBox(world, box, 0, 0, 0, 2, 3, 1, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.placeBlock(world, fence, 1, 0, 0, box);
            this.placeBlock(world, fence, 1, 1, 0, box);
            this.placeBlock(world, fence, 1, 2, 0, box);
            this.placeBlock(world, this.woolBlock().defaultBlockState(), 1, 3, 0, box);
            this.placeTorch(world, Direction.EAST, 2, 3, 0, box);
            this.placeTorch(world, Direction.NORTH, 1, 3, 1, box);
            this.placeTorch(world, Direction.WEST, 0, 3, 0, box);
            this.placeTorch(world, Direction.SOUTH, 1, 3, -1, box);
            return true;
        }
    }

    /**
     * Entry in Start.weights for one building type: weight is its share of a roll, maxCount the
     * cap from buildWeights, and placedCount how many pickPiece has made. pieceClass selects the
     * create method in createPiece.
     */
    public static class Weight {
        public Class<? extends VillagePiece> pieceClass;
        public final int weight;
        public int placedCount;
        public int maxCount;

        public Weight(Class<? extends VillagePiece> pieceClass, int weight, int maxCount) {
            this.pieceClass = pieceClass;
            this.weight = weight;
            this.maxCount = maxCount;
        }

        /**
         * True while placedCount is below maxCount, or when maxCount is 0; pickPiece checks it
         * before creating a piece.
         */
        public boolean isUnderLimit(int depth) {
            return this.maxCount == 0 || this.placedCount < this.maxCount;
        }

        /**
         * Checked after placedCount is raised; false means the type reached its cap, for example
         * maxCount 2 with placedCount 2, and pickPiece drops it from the list.
         */
        public boolean hasRemaining() {
            return this.maxCount == 0 || this.placedCount < this.maxCount;
        }
    }

    /**
     * A house with a plank floor, a smooth stone counter, a fenced dirt yard behind, doors front
     * and back, and two villagers, in a box of sizes 9, 7 and 11.
     */
    public static class ButcherHouse extends VillagePiece {
        public ButcherHouse() {
        }

        public ButcherHouse(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
        }

        /**
         * Same acceptance test as the other buildings: isValidBox must pass and nothing in pieces
         * may intersect the box.
         */
        public static ButcherHouse create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 9, 7, 11, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new ButcherHouse(start, depth, random, box, direction) : null;
        }

        /**
         * Leveling puts maxY at groundLevel + 6; the rest of the method works in local coordinates
         * against that moved box.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 7 - 1, 0);
            }
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            BlockState stairsNorth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState stairsSouth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            BlockState stairsWest = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            // Two air fills: the house interior at z 1 to 4 and the yard at z 6 to 10. The yard
            // then gets a dirt floor and fences on three sides, and the house's back wall at z 5
            // closes the fourth.
            this.fillBox(world, box, 1, 1, 1, 7, 4, 4, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 2, 1, 6, 8, 4, 10, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 2, 0, 6, 8, 0, 10, Blocks.DIRT.defaultBlockState(), Blocks.DIRT.defaultBlockState(), false);
            this.placeBlock(world, cobble, 6, 0, 6, box);
            this.fillBox(world, box, 2, 1, 6, 2, 1, 10, fence, fence, false);
            this.fillBox(world, box, 8, 1, 6, 8, 1, 10, fence, fence, false);
            this.fillBox(world, box, 3, 1, 10, 7, 1, 10, fence, fence, false);
            this.fillBox(world, box, 1, 0, 1, 7, 0, 4, plank, plank, false);
            this.fillBox(world, box, 0, 0, 0, 0, 3, 5, cobble, cobble, false);
            this.fillBox(world, box, 8, 0, 0, 8, 3, 5, cobble, cobble, false);
            this.fillBox(world, box, 1, 0, 0, 7, 1, 0, cobble, cobble, false);
            this.fillBox(world, box, 1, 0, 5, 7, 1, 5, cobble, cobble, false);
            this.fillBox(world, box, 1, 2, 0, 7, 3, 0, plank, plank, false);
            this.fillBox(world, box, 1, 2, 5, 7, 3, 5, plank, plank, false);
            this.fillBox(world, box, 0, 4, 1, 8, 4, 1, plank, plank, false);
            this.fillBox(world, box, 0, 4, 4, 8, 4, 4, plank, plank, false);
            this.fillBox(world, box, 0, 5, 2, 8, 5, 3, plank, plank, false);
            this.placeBlock(world, plank, 0, 4, 2, box);
            this.placeBlock(world, plank, 0, 4, 3, box);
            this.placeBlock(world, plank, 8, 4, 2, box);
            this.placeBlock(world, plank, 8, 4, 3, box);
            // Same roof pattern as Library two levels lower: stairs at height 4 + z on rows z and
            // 5 - z for z from -1 to 2, so the lowest row hangs at z -1 over the front and at z 6
            // over the yard.
            for (int z = -1; z <= 2; z++) {
                for (int x = 0; x <= 8; x++) {
                    this.placeBlock(world, stairsNorth, x, 4 + z, z, box);
                    this.placeBlock(world, stairsSouth, x, 4 + z, 5 - z, box);
                }
            }
            this.placeBlock(world, logState, 0, 2, 1, box);
            this.placeBlock(world, logState, 0, 2, 4, box);
            this.placeBlock(world, logState, 8, 2, 1, box);
            this.placeBlock(world, logState, 8, 2, 4, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 3, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 3, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 2, 5, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 3, 2, 5, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 5, 2, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 6, 2, 5, box);
            this.placeBlock(world, fence, 2, 1, 3, box);
            this.placeBlock(world, Blocks.OAK_PRESSURE_PLATE.defaultBlockState(), 2, 2, 3, box);
            this.placeBlock(world, plank, 1, 1, 4, box);
            this.placeBlock(world, stairsNorth, 2, 1, 4, box);
            this.placeBlock(world, stairsWest, 1, 1, 3, box);
            // A smooth stone floor patch at x 5 to 7, z 1 to 3 with two raised blocks at x 6 forms
            // the counter.
            this.fillBox(world, box, 5, 0, 1, 7, 0, 3, Blocks.SMOOTH_STONE.defaultBlockState(), Blocks.SMOOTH_STONE.defaultBlockState(), false);
            this.placeBlock(world, Blocks.SMOOTH_STONE.defaultBlockState(), 6, 1, 1, box);
            this.placeBlock(world, Blocks.SMOOTH_STONE.defaultBlockState(), 6, 1, 2, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 2, 0, box);
            this.placeTorch(world, Direction.NORTH, 2, 3, 1, box);
            this.placeDoor(world, box, random, 2, 1, 0, Direction.NORTH);
            if (this.getBlockAt(world, 2, 0, -1, box).isAir() && !this.getBlockAt(world, 2, -1, -1, box).isAir()) {
                this.placeBlock(world, stairsNorth, 2, 0, -1, box);
                if (this.getBlockAt(world, 2, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                    this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), 2, -1, -1, box);
                }
            }
            // Back doorway at local (6, 1, 5) into the yard; the cobble placed earlier at (6, 0,
            // 6) sits under its yard side.
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 6, 1, 5, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 6, 2, 5, box);
            this.placeTorch(world, Direction.SOUTH, 6, 3, 4, box);
            this.placeDoor(world, box, random, 6, 1, 5, Direction.SOUTH);
            // Foundations and clearing cover only the house part, rows 0 to 4; the yard rows keep
            // their dirt floor with nothing filled below them here.
            for (int z = 0; z < 5; z++) {
                for (int x = 0; x < 9; x++) {
                    this.clearUpwards(world, x, 7, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            // Two villagers at local x 4 and 5 on row 2; villagerProfession gives the first, index
            // 0, profession 4 and leaves the second to the default.
            this.spawnVillagers(world, box, 4, 1, 2, 2);
            return true;
        }

        @Override
        protected int villagerProfession(int index, int defaultProfession) {
            return index == 0 ? 4 : super.villagerProfession(index, defaultProfession);
        }
    }

    /**
     * A five-by-five one-room house with cobble corners and a log roof, optionally fenced on top
     * as a terrace with a ladder up from inside. The terrace flag is rolled once and saved under
     * Terrace.
     */
    public static class HouseSmall extends VillagePiece {
        private boolean hasTerrace;

        public HouseSmall() {
        }

        public HouseSmall(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
            this.hasTerrace = random.nextBoolean();
        }

        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putBoolean("Terrace", this.hasTerrace);
        }

        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.hasTerrace = tag.getBoolean("Terrace");
        }

        /**
         * Builds its 5 by 6 by 5 box and returns null when that box intersects a piece already in
         * the list.
         */
        public static HouseSmall create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 5, 6, 5, direction);
            return LegacyVillagePiece.findIntersecting(pieces, box) != null ? null : new HouseSmall(start, depth, random, box, direction);
        }

        /**
         * Leveling puts maxY at groundLevel + 5, so the fence rail at local y 5 is the top layer
         * of the box.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 6 - 1, 0);
            }
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState cobbleStairs = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            this.fillBox(world, box, 0, 0, 0, 4, 0, 4, cobble, cobble, false);
            this.fillBox(world, box, 0, 4, 0, 4, 4, 4, logState, logState, false);
            this.fillBox(world, box, 1, 4, 1, 3, 4, 3, plank, plank, false);
            this.placeBlock(world, cobble, 0, 1, 0, box);
            this.placeBlock(world, cobble, 0, 2, 0, box);
            this.placeBlock(world, cobble, 0, 3, 0, box);
            this.placeBlock(world, cobble, 4, 1, 0, box);
            this.placeBlock(world, cobble, 4, 2, 0, box);
            this.placeBlock(world, cobble, 4, 3, 0, box);
            this.placeBlock(world, cobble, 0, 1, 4, box);
            this.placeBlock(world, cobble, 0, 2, 4, box);
            this.placeBlock(world, cobble, 0, 3, 4, box);
            this.placeBlock(world, cobble, 4, 1, 4, box);
            this.placeBlock(world, cobble, 4, 2, 4, box);
            this.placeBlock(world, cobble, 4, 3, 4, box);
            this.fillBox(world, box, 0, 1, 1, 0, 3, 3, plank, plank, false);
            this.fillBox(world, box, 4, 1, 1, 4, 3, 3, plank, plank, false);
            this.fillBox(world, box, 1, 1, 4, 3, 3, 4, plank, plank, false);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 2, 4, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 2, 2, box);
            this.placeBlock(world, plank, 1, 1, 0, box);
            this.placeBlock(world, plank, 1, 2, 0, box);
            this.placeBlock(world, plank, 1, 3, 0, box);
            this.placeBlock(world, plank, 2, 3, 0, box);
            this.placeBlock(world, plank, 3, 3, 0, box);
            this.placeBlock(world, plank, 3, 2, 0, box);
            this.placeBlock(world, plank, 3, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 2, 0, box);
            this.placeDoor(world, box, random, 2, 1, 0, Direction.NORTH);
            if (this.getBlockAt(world, 2, 0, -1, box).isAir() && !this.getBlockAt(world, 2, -1, -1, box).isAir()) {
                this.placeBlock(world, cobbleStairs, 2, 0, -1, box);
                if (this.getBlockAt(world, 2, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                    this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), 2, -1, -1, box);
                }
            }
            // The interior is aired after the walls and door are placed, and covers only local 1
            // to 3 on each axis, so the door at z 0 and the walls are left alone.
            this.fillBox(world, box, 1, 1, 1, 3, 3, 3, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            // Terrace: fences on all 16 edge cells of the roof at local y 5, plus a south-facing
            // ladder at (3, y, 3) for y 1 to 4. Both blocks test the same flag, so the ladder
            // appears only with the fence.
            if (this.hasTerrace) {
                this.placeBlock(world, fence, 0, 5, 0, box);
                this.placeBlock(world, fence, 1, 5, 0, box);
                this.placeBlock(world, fence, 2, 5, 0, box);
                this.placeBlock(world, fence, 3, 5, 0, box);
                this.placeBlock(world, fence, 4, 5, 0, box);
                this.placeBlock(world, fence, 0, 5, 4, box);
                this.placeBlock(world, fence, 1, 5, 4, box);
                this.placeBlock(world, fence, 2, 5, 4, box);
                this.placeBlock(world, fence, 3, 5, 4, box);
                this.placeBlock(world, fence, 4, 5, 4, box);
                this.placeBlock(world, fence, 4, 5, 1, box);
                this.placeBlock(world, fence, 4, 5, 2, box);
                this.placeBlock(world, fence, 4, 5, 3, box);
                this.placeBlock(world, fence, 0, 5, 1, box);
                this.placeBlock(world, fence, 0, 5, 2, box);
                this.placeBlock(world, fence, 0, 5, 3, box);
            }
            if (this.hasTerrace) {
                BlockState ladderState = Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.SOUTH);
                this.placeBlock(world, ladderState, 3, 1, 3, box);
                this.placeBlock(world, ladderState, 3, 2, 3, box);
                this.placeBlock(world, ladderState, 3, 3, 3, box);
                this.placeBlock(world, ladderState, 3, 4, 3, box);
            }
            // The inside torch, like the door, is left out in zombie villages.
            this.placeTorch(world, Direction.NORTH, 2, 3, 1, box);
            for (int z = 0; z < 5; z++) {
                for (int x = 0; x < 5; x++) {
                    this.clearUpwards(world, x, 6, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            // One villager at local (1, 1, 2) with the default profession.
            this.spawnVillagers(world, box, 1, 1, 2, 1);
            return true;
        }
    }

    /**
     * A four-by-five log-framed hut with a dirt floor patch, windows on both sides, an optional
     * table and one villager. Roof height and table position are rolled once and saved under C and
     * T.
     */
    public static class Hut extends VillagePiece {
        private boolean hasRaisedRoof;
        private int variant;

        public Hut() {
        }

        public Hut(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
            // hasRaisedRoof puts the log ceiling at local y 4 instead of 5; variant 0 means no
            // table, while 1 or 2 becomes the local x of the fence-and-plate table on row 3.
            this.hasRaisedRoof = random.nextBoolean();
            this.variant = random.nextInt(3);
        }

        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putInt("T", this.variant);
            tag.putBoolean("C", this.hasRaisedRoof);
        }

        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.variant = tag.getInt("T");
            this.hasRaisedRoof = tag.getBoolean("C");
        }

        /**
         * Same acceptance test as the other buildings for a 4 by 6 by 5 box.
         */
        public static Hut create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 4, 6, 5, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new Hut(start, depth, random, box, direction) : null;
        }

        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 6 - 1, 0);
            }
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState cobbleStairs = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            this.fillBox(world, box, 1, 1, 1, 3, 5, 4, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 0, 0, 0, 3, 0, 4, cobble, cobble, false);
            this.fillBox(world, box, 1, 0, 1, 2, 0, 3, Blocks.DIRT.defaultBlockState(), Blocks.DIRT.defaultBlockState(), false);
            if (this.hasRaisedRoof) {
                this.fillBox(world, box, 1, 4, 1, 2, 4, 3, logState, logState, false);
            } else {
                this.fillBox(world, box, 1, 5, 1, 2, 5, 3, logState, logState, false);
            }
            this.placeBlock(world, logState, 1, 4, 0, box);
            this.placeBlock(world, logState, 2, 4, 0, box);
            this.placeBlock(world, logState, 1, 4, 4, box);
            this.placeBlock(world, logState, 2, 4, 4, box);
            this.placeBlock(world, logState, 0, 4, 1, box);
            this.placeBlock(world, logState, 0, 4, 2, box);
            this.placeBlock(world, logState, 0, 4, 3, box);
            this.placeBlock(world, logState, 3, 4, 1, box);
            this.placeBlock(world, logState, 3, 4, 2, box);
            this.placeBlock(world, logState, 3, 4, 3, box);
            this.fillBox(world, box, 0, 1, 0, 0, 3, 0, logState, logState, false);
            this.fillBox(world, box, 3, 1, 0, 3, 3, 0, logState, logState, false);
            this.fillBox(world, box, 0, 1, 4, 0, 3, 4, logState, logState, false);
            this.fillBox(world, box, 3, 1, 4, 3, 3, 4, logState, logState, false);
            this.fillBox(world, box, 0, 1, 1, 0, 3, 3, plank, plank, false);
            this.fillBox(world, box, 3, 1, 1, 3, 3, 3, plank, plank, false);
            this.fillBox(world, box, 1, 1, 0, 2, 3, 0, plank, plank, false);
            this.fillBox(world, box, 1, 1, 4, 2, 3, 4, plank, plank, false);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 3, 2, 2, box);
            // variant is used as a local x, so variant 2 puts the fence at (2, 1, 3) with the
            // plate above it.
            if (this.variant > 0) {
                this.placeBlock(world, fence, this.variant, 1, 3, box);
                this.placeBlock(world, Blocks.OAK_PRESSURE_PLATE.defaultBlockState(), this.variant, 2, 3, box);
            }
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 1, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 1, 2, 0, box);
            this.placeDoor(world, box, random, 1, 1, 0, Direction.NORTH);
            if (this.getBlockAt(world, 1, 0, -1, box).isAir() && !this.getBlockAt(world, 1, -1, -1, box).isAir()) {
                this.placeBlock(world, cobbleStairs, 1, 0, -1, box);
                if (this.getBlockAt(world, 1, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                    this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), 1, -1, -1, box);
                }
            }
            for (int z = 0; z < 5; z++) {
                for (int x = 0; x < 4; x++) {
                    this.clearUpwards(world, x, 6, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            this.spawnVillagers(world, box, 1, 1, 2, 1);
            return true;
        }
    }

    /**
     * A tall cobble tower with an altar room behind, in a box of sizes 5, 12 and 9, with a ladder
     * up the inside and one villager. Its cobble is placed unconverted while its stairs go through
     * toVillageBlock; the foundation is still converted through fillDownwards.
     */
    public static class Church extends VillagePiece {
        public Church() {
        }

        public Church(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
        }

        public static Church create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 5, 12, 9, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new Church(start, depth, random, box, direction) : null;
        }

        /**
         * Leveling puts maxY at groundLevel + 11.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 12 - 1, 0);
            }
            BlockState cobble = Blocks.COBBLESTONE.defaultBlockState();
            BlockState cobbleStairs = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState cobbleStairsWest = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
            BlockState cobbleStairsEast = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            // Two air fills hollow the nave at y 1 to 3, z 1 to 7, and the tower shaft at y 5 to
            // 9, z 1 to 3, before the walls go up.
            this.fillBox(world, box, 1, 1, 1, 3, 3, 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 1, 5, 1, 3, 9, 3, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 1, 0, 0, 3, 0, 8, cobble, cobble, false);
            this.fillBox(world, box, 1, 1, 0, 3, 10, 0, cobble, cobble, false);
            this.fillBox(world, box, 0, 1, 1, 0, 10, 3, cobble, cobble, false);
            this.fillBox(world, box, 4, 1, 1, 4, 10, 3, cobble, cobble, false);
            this.fillBox(world, box, 0, 0, 4, 0, 4, 7, cobble, cobble, false);
            this.fillBox(world, box, 4, 0, 4, 4, 4, 7, cobble, cobble, false);
            this.fillBox(world, box, 1, 1, 8, 3, 4, 8, cobble, cobble, false);
            this.fillBox(world, box, 1, 5, 4, 3, 10, 4, cobble, cobble, false);
            this.fillBox(world, box, 1, 5, 5, 3, 5, 7, cobble, cobble, false);
            this.fillBox(world, box, 0, 9, 0, 4, 9, 4, cobble, cobble, false);
            this.fillBox(world, box, 0, 4, 0, 4, 4, 4, cobble, cobble, false);
            this.placeBlock(world, cobble, 0, 11, 2, box);
            this.placeBlock(world, cobble, 4, 11, 2, box);
            this.placeBlock(world, cobble, 2, 11, 0, box);
            this.placeBlock(world, cobble, 2, 11, 4, box);
            this.placeBlock(world, cobble, 1, 1, 6, box);
            this.placeBlock(world, cobble, 1, 1, 7, box);
            this.placeBlock(world, cobble, 2, 1, 7, box);
            this.placeBlock(world, cobble, 3, 1, 6, box);
            this.placeBlock(world, cobble, 3, 1, 7, box);
            // The altar: cobble blocks and stairs at z 5 to 7 against the back wall, with
            // side-facing stairs at y 2.
            this.placeBlock(world, cobbleStairs, 1, 1, 5, box);
            this.placeBlock(world, cobbleStairs, 2, 1, 6, box);
            this.placeBlock(world, cobbleStairs, 3, 1, 5, box);
            this.placeBlock(world, cobbleStairsWest, 1, 2, 7, box);
            this.placeBlock(world, cobbleStairsEast, 3, 2, 7, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 3, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 3, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 6, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 7, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 6, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 7, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 6, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 7, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 6, 4, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 7, 4, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 3, 6, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 3, 6, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 3, 8, box);
            // Four torches ring local (2, 4, 6), one on each side, with facings given as fixed
            // directions.
            this.placeTorch(world, Direction.SOUTH, 2, 4, 7, box);
            this.placeTorch(world, Direction.EAST, 1, 4, 6, box);
            this.placeTorch(world, Direction.WEST, 3, 4, 6, box);
            this.placeTorch(world, Direction.NORTH, 2, 4, 5, box);
            // West-facing ladder in the tower corner at (3, y, 3) for y 1 through 9; its last rung
            // replaces the cobble that the y 9 floor fill laid at that cell, leaving a way
            // through.
            BlockState ladder = Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.WEST);
            for (int y = 1; y <= 9; y++) {
                this.placeBlock(world, ladder, 3, y, 3, box);
            }
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 2, 0, box);
            this.placeDoor(world, box, random, 2, 1, 0, Direction.NORTH);
            if (this.getBlockAt(world, 2, 0, -1, box).isAir() && !this.getBlockAt(world, 2, -1, -1, box).isAir()) {
                this.placeBlock(world, cobbleStairs, 2, 0, -1, box);
                if (this.getBlockAt(world, 2, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                    this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), 2, -1, -1, box);
                }
            }
            // Clearing and foundations span the whole 5 by 9 footprint from local y 12 up and y -1
            // down.
            for (int z = 0; z < 9; z++) {
                for (int x = 0; x < 5; x++) {
                    this.clearUpwards(world, x, 12, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            this.spawnVillagers(world, box, 2, 1, 2, 1);
            return true;
        }

        /**
         * Every church villager gets profession 2.
         */
        @Override
        protected int villagerProfession(int index, int defaultProfession) {
            return 2;
        }
    }

    /**
     * A smithy with a lava forge, furnaces, a slab-rimmed roof and a loot chest, in a box of sizes
     * 10, 6 and 7. The chestGenerated flag, saved under Chest, keeps the chest from being placed a
     * second time.
     */
    public static class Blacksmith extends VillagePiece {
        private boolean chestGenerated;

        public Blacksmith() {
        }

        public Blacksmith(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
        }

        public static Blacksmith create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 10, 6, 7, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new Blacksmith(start, depth, random, box, direction) : null;
        }

        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putBoolean("Chest", this.chestGenerated);
        }

        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.chestGenerated = tag.getBoolean("Chest");
        }

        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 6 - 1, 0);
            }
            BlockState cobble = Blocks.COBBLESTONE.defaultBlockState();
            BlockState stairsNorth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState stairsWest = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState cobbleStairs = this.toVillageBlock(Blocks.COBBLESTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            this.fillBox(world, box, 0, 1, 0, 9, 4, 6, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 0, 0, 0, 9, 0, 6, cobble, cobble, false);
            // The y 5 slab layer is then hollowed at x 1 to 8, z 1 to 5, leaving a rim of slabs
            // around the roof edge.
            this.fillBox(world, box, 0, 4, 0, 9, 4, 6, cobble, cobble, false);
            this.fillBox(world, box, 0, 5, 0, 9, 5, 6, Blocks.SMOOTH_STONE_SLAB.defaultBlockState(), Blocks.SMOOTH_STONE_SLAB.defaultBlockState(), false);
            this.fillBox(world, box, 1, 5, 1, 8, 5, 5, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 1, 1, 0, 2, 3, 0, plank, plank, false);
            this.fillBox(world, box, 0, 1, 0, 0, 4, 0, logState, logState, false);
            this.fillBox(world, box, 3, 1, 0, 3, 4, 0, logState, logState, false);
            this.fillBox(world, box, 0, 1, 6, 0, 4, 6, logState, logState, false);
            this.placeBlock(world, plank, 3, 3, 1, box);
            this.fillBox(world, box, 3, 1, 2, 3, 3, 2, plank, plank, false);
            this.fillBox(world, box, 4, 1, 3, 5, 3, 3, plank, plank, false);
            this.fillBox(world, box, 0, 1, 1, 0, 3, 5, plank, plank, false);
            this.fillBox(world, box, 1, 1, 6, 5, 3, 6, plank, plank, false);
            this.fillBox(world, box, 5, 1, 0, 5, 3, 0, fence, fence, false);
            this.fillBox(world, box, 9, 1, 0, 9, 3, 0, fence, fence, false);
            // Forge: cobble at x 6 to 9, y 1 to 4, z 4 to 6, with lava at (7, 1, 5) and (8, 1, 5),
            // iron bars on the x 9 face, and air over the lava at y 2.
            this.fillBox(world, box, 6, 1, 4, 9, 4, 6, cobble, cobble, false);
            this.placeBlock(world, Blocks.LAVA.defaultBlockState(), 7, 1, 5, box);
            this.placeBlock(world, Blocks.LAVA.defaultBlockState(), 8, 1, 5, box);
            this.placeBlock(world, Blocks.IRON_BARS.defaultBlockState(), 9, 2, 5, box);
            this.placeBlock(world, Blocks.IRON_BARS.defaultBlockState(), 9, 2, 4, box);
            this.fillBox(world, box, 7, 2, 4, 8, 2, 5, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.placeBlock(world, cobble, 6, 1, 3, box);
            this.placeBlock(world, Blocks.FURNACE.defaultBlockState(), 6, 2, 3, box);
            this.placeBlock(world, Blocks.FURNACE.defaultBlockState(), 6, 3, 3, box);
            this.placeBlock(world, Blocks.SMOOTH_STONE.defaultBlockState(), 8, 1, 1, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 4, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 2, 6, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 4, 2, 6, box);
            this.placeBlock(world, fence, 2, 1, 4, box);
            this.placeBlock(world, Blocks.OAK_PRESSURE_PLATE.defaultBlockState(), 2, 2, 4, box);
            this.placeBlock(world, plank, 1, 1, 5, box);
            this.placeBlock(world, stairsNorth, 2, 1, 5, box);
            this.placeBlock(world, stairsWest, 1, 1, 4, box);
            // The chest goes in only when its world position, from worldX, worldY and worldZ of
            // local (5, 1, 5), lies inside the current box. Otherwise the flag stays false, and a
            // later build call whose box holds that spot places it.
            if (!this.chestGenerated && box.contains(new BlockPos(worldX(5, 5), worldY(1), worldZ(5, 5)))) {
                this.chestGenerated = true;
                this.placeChest(world, box, random, 5, 1, 5, Identifier.fromNamespaceAndPath("revived_roses", "chests/classic_village_blacksmith"));
            }
            // Steps along x 6 to 8 in front of the open forge side, each only where the front cell
            // is air with something beneath it; a path block under a step becomes grass.
            for (int x = 6; x <= 8; x++) {
                if (this.getBlockAt(world, x, 0, -1, box).isAir() && !this.getBlockAt(world, x, -1, -1, box).isAir()) {
                    this.placeBlock(world, cobbleStairs, x, 0, -1, box);
                    if (this.getBlockAt(world, x, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                        this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), x, -1, -1, box);
                    }
                }
            }
            for (int z = 0; z < 7; z++) {
                for (int x = 0; x < 10; x++) {
                    this.clearUpwards(world, x, 6, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            // One villager at local (7, 1, 1), given profession 3 by villagerProfession.
            this.spawnVillagers(world, box, 7, 1, 1, 1);
            return true;
        }

        @Override
        protected int villagerProfession(int index, int defaultProfession) {
            return 3;
        }
    }

    /**
     * Root of a village: a Well that also holds the layout state shared by every generate call.
     * weights is the list from buildWeights and shrinks as types reach their caps; lastWeight is
     * the type placed most recently; pieces and roads collect what generatePiece and generateRoad
     * add.
     */
    public static class Start extends Well {
        public int maxDepth;
        public Weight lastWeight;
        public List<Weight> weights;
        public List<LegacyVillagePiece> pieces = Lists.newArrayList();
        public List<LegacyVillagePiece> roads = Lists.newArrayList();

        public Start() {
        }

        /**
         * Passes a null start up to VillagePiece, so nothing is copied there; villageType is set
         * here instead. The Well constructor rolls the facing first, then zombie is rolled with a
         * 1 in 50 chance. maxDepth bounds road depth in generateRoad.
         */
        public Start(int villageType, int type, Random random, int x, int z, List<Weight> weights, int maxDepth) {
            super(null, 0, random, x, z);
            this.weights = weights;
            this.maxDepth = maxDepth;
            this.villageType = villageType;
            this.setVillageType(this.villageType);
            this.zombie = random.nextInt(50) == 0;
        }
    }

    /**
     * A three-wide strip of path or gravel laid on the surface, whose children are the buildings
     * along both sides and up to two branch roads near its far end. length is its longer
     * horizontal size and is saved under Length.
     */
    public static class Road extends RoadPiece {
        private int length;

        public Road() {
        }

        public Road(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
            // For a box 3 wide and 21 long, length is 21 whichever way the road faces.
            this.length = Math.max(box.getXSize(), box.getZSize());
        }

        @Override
        protected void writeData(LegacyTag tag) {
            super.writeData(tag);
            tag.putInt("Length", this.length);
        }

        @Override
        protected void readData(LegacyTag tag) {
            super.readData(tag);
            this.length = tag.getInt("Length");
        }

        /**
         * Walks the road once per side, starting at a random offset 0 to 4 and stepping 2 to 6
         * blocks, plus the larger horizontal size of any building placed, so buildings along a
         * side don't crowd each other. Each walk stops before length - 8, so for length 21 offsets
         * reach at most 12. Branch roads are tried only when at least one building was placed, a
         * left and a right one, each with chance 2 in 3.
         */
        @Override
        public void addChildren(LegacyVillagePiece start, List<LegacyVillagePiece> pieces, Random random) {
            boolean generatedNearby = false;
            for (int z = random.nextInt(5); z < this.length - 8; z += 2 + random.nextInt(5)) {
                LegacyVillagePiece left = this.generateLeftPiece((Start) start, pieces, random, 0, z);
                if (left != null) {
                    z += Math.max(left.legacyBox.getXSize(), left.legacyBox.getZSize());
                    generatedNearby = true;
                }
            }
            for (int z = random.nextInt(5); z < this.length - 8; z += 2 + random.nextInt(5)) {
                LegacyVillagePiece right = this.generateRightPiece((Start) start, pieces, random, 0, z);
                if (right != null) {
                    z += Math.max(right.legacyBox.getXSize(), right.legacyBox.getZSize());
                    generatedNearby = true;
                }
            }
            Direction facing = this.getFacing();
            // Left branch, starting just outside the road near its far end; facing SOUTH it starts
            // at minX - 1 by maxZ - 2 heading WEST, and the NORTH case handled by default starts
            // at minX - 1, minZ.
            if (generatedNearby && random.nextInt(3) > 0 && facing != null) {
                switch (facing) {
                    case SOUTH -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX - 1, this.legacyBox.minY, this.legacyBox.maxZ - 2, Direction.WEST, this.getDepth());
                    case WEST -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX, this.legacyBox.minY, this.legacyBox.minZ - 1, Direction.NORTH, this.getDepth());
                    case EAST -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.maxX - 2, this.legacyBox.minY, this.legacyBox.minZ - 1, Direction.NORTH, this.getDepth());
                    default -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX - 1, this.legacyBox.minY, this.legacyBox.minZ, Direction.WEST, this.getDepth());
                }
            }
            // Right branch, the mirror of the left one: facing SOUTH it starts at maxX + 1 heading
            // EAST, and facing WEST or EAST it starts at maxZ + 1 heading SOUTH.
            if (generatedNearby && random.nextInt(3) > 0 && facing != null) {
                switch (facing) {
                    case SOUTH -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.maxX + 1, this.legacyBox.minY, this.legacyBox.maxZ - 2, Direction.EAST, this.getDepth());
                    case WEST -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX, this.legacyBox.minY, this.legacyBox.maxZ + 1, Direction.SOUTH, this.getDepth());
                    case EAST -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.maxX - 2, this.legacyBox.minY, this.legacyBox.maxZ + 1, Direction.SOUTH, this.getDepth());
                    default -> LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.maxX + 1, this.legacyBox.minY, this.legacyBox.minZ, Direction.EAST, this.getDepth());
                }
            }
        }

        /**
         * Tries road lengths from longest to shortest in steps of 7, starting at 7 times a value
         * from LegacyRandom.nextIntBetween with bounds 3 and 5, e.g. 28, then 21, 14 and 7, until
         * a 3-wide, 3-high box overlaps nothing. Returns null when even length 7 is blocked.
         */
        public static LegacyBox findRoadBox(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction) {
            for (int length = 7 * LegacyRandom.nextIntBetween(random, 3, 5); length >= 7; length -= 7) {
                LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 3, 3, length, direction);
                if (LegacyVillagePiece.findIntersecting(pieces, box) == null) return box;
            }
            return null;
        }

        /**
         * No leveling is done for roads; every column of the road inside the current box is
         * surfaced on its own, so the road follows the terrain.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            // Path or gravel by the gravelRoads flag copied from Start; planks and cobble go
            // through toVillageBlock but the surface block does not.
            BlockState roadState = this.gravelRoads ? Blocks.GRAVEL.defaultBlockState() : Blocks.DIRT_PATH.defaultBlockState();
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            // box.minY is used only to test horizontal containment; the Y that gets changed comes
            // from the downward scan.
            for (int x = this.legacyBox.minX; x <= this.legacyBox.maxX; x++) {
                for (int z = this.legacyBox.minZ; z <= this.legacyBox.maxZ; z++) {
                    BlockPos pos = new BlockPos(x, box.minY, z);
                    if (!box.contains(pos)) continue;
                    // Walk down from the surface until a block the road can replace or stop at is found
                    for (pos = world.getHeight(pos).below(); pos.getY() >= world.level.getMinY(); pos = pos.below()) {
                        BlockState state = world.getBlockState(pos);
                        // Dirt-tagged blocks, grass, podzol, mycelium, gravel or path with an
                        // empty block above become road surface.
                        if ((state.is(BlockTags.DIRT) || state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.PODZOL) || state.is(Blocks.MYCELIUM) || state.is(Blocks.GRAVEL) || state.is(Blocks.DIRT_PATH)) && world.isEmptyBlock(pos.above())) {
                            if (box.contains(pos)) world.setBlock(pos, roadState, 2);
                            break;
                        }
                        // Any block holding fluid becomes a plank bridge cell, so water under the
                        // road is covered rather than left in place.
                        if (!state.getFluidState().isEmpty()) {
                            if (box.contains(pos)) world.setBlock(pos, plank, 2);
                            break;
                        }
                        // Sand and sandstone get the road surface with cobble one block below it.
                        if (state.getBlock() == Blocks.SAND || state.getBlock() == Blocks.SANDSTONE || state.getBlock() == Blocks.RED_SANDSTONE) {
                            if (box.contains(pos)) world.setBlock(pos, roadState, 2);
                            if (box.contains(pos.below())) world.setBlock(pos.below(), cobble, 2);
                            break;
                        }
                        // Any other non-air, dry block ends the scan with no change; only air lets
                        // the scan move one block lower.
                        if (!state.isAir() && state.getFluidState().isEmpty()) {
                            break;
                        }
                    }
                }
            }
            return true;
        }
    }

    /**
     * An L-shaped house: a front room over x 0 to 8, z 0 to 4 and a wing at x 2 to 8, z 5 to 10,
     * with a stepped roof over each, in a box of sizes 9, 7 and 12. Two villagers are spawned.
     */
    public static class HouseLarge extends VillagePiece {
        public HouseLarge() {
        }

        public HouseLarge(Start start, int depth, Random random, LegacyBox box, Direction direction) {
            super(start, depth);
            this.setFacing(direction);
            this.legacyBox = box;
        }

        /**
         * Same acceptance test as the other buildings for a 9 by 7 by 12 box.
         */
        public static HouseLarge create(Start start, List<LegacyVillagePiece> pieces, Random random, int x, int y, int z, Direction direction, int depth) {
            LegacyBox box = LegacyBox.orientedBox(x, y, z, 0, 0, 0, 9, 7, 12, direction);
            return isValidBox(box) && LegacyVillagePiece.findIntersecting(pieces, box) == null ? new HouseLarge(start, depth, random, box, direction) : null;
        }

        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 7 - 1, 0);
            }
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            BlockState stairsNorth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.NORTH));
            BlockState stairsSouth = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.SOUTH));
            BlockState stairsEast = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.EAST));
            BlockState stairsWest = this.toVillageBlock(Blocks.OAK_STAIRS.defaultBlockState().setValue(StairBlock.FACING, Direction.WEST));
            BlockState plank = this.toVillageBlock(Blocks.OAK_PLANKS.defaultBlockState());
            BlockState logState = this.toVillageBlock(Blocks.OAK_LOG.defaultBlockState());
            this.fillBox(world, box, 1, 1, 1, 7, 4, 4, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.fillBox(world, box, 2, 1, 6, 8, 4, 10, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            // Floors: planks for the wing at x 2 to 8, z 5 to 10 and for the front room at x 1 to
            // 7, z 1 to 4.
            this.fillBox(world, box, 2, 0, 5, 8, 0, 10, plank, plank, false);
            this.fillBox(world, box, 1, 0, 1, 7, 0, 4, plank, plank, false);
            this.fillBox(world, box, 0, 0, 0, 0, 3, 5, cobble, cobble, false);
            this.fillBox(world, box, 8, 0, 0, 8, 3, 10, cobble, cobble, false);
            this.fillBox(world, box, 1, 0, 0, 7, 2, 0, cobble, cobble, false);
            this.fillBox(world, box, 1, 0, 5, 2, 1, 5, cobble, cobble, false);
            this.fillBox(world, box, 2, 0, 6, 2, 3, 10, cobble, cobble, false);
            this.fillBox(world, box, 3, 0, 10, 7, 3, 10, cobble, cobble, false);
            this.fillBox(world, box, 1, 2, 0, 7, 3, 0, plank, plank, false);
            this.fillBox(world, box, 1, 2, 5, 2, 3, 5, plank, plank, false);
            this.fillBox(world, box, 0, 4, 1, 8, 4, 1, plank, plank, false);
            this.fillBox(world, box, 0, 4, 4, 3, 4, 4, plank, plank, false);
            this.fillBox(world, box, 0, 5, 2, 8, 5, 3, plank, plank, false);
            this.placeBlock(world, plank, 0, 4, 2, box);
            this.placeBlock(world, plank, 0, 4, 3, box);
            this.placeBlock(world, plank, 8, 4, 2, box);
            this.placeBlock(world, plank, 8, 4, 3, box);
            this.placeBlock(world, plank, 8, 4, 4, box);
            // Front roof: north stairs run the full width for y from -1 to 2, while south stairs
            // are skipped where the wing roof meets it. The condition keeps x 0 and 1 at y -1, x 0
            // to 3 at y 0, every x but 5 at y 1, and all x at y 2.
            for (int y = -1; y <= 2; y++) {
                for (int x = 0; x <= 8; x++) {
                    this.placeBlock(world, stairsNorth, x, 4 + y, y, box);
                    if ((y > -1 || x <= 1) && (y > 0 || x <= 3) && (y > 1 || x <= 4 || x >= 6)) {
                        this.placeBlock(world, stairsSouth, x, 4 + y, 5 - y, box);
                    }
                }
            }
            this.fillBox(world, box, 3, 4, 5, 3, 4, 10, plank, plank, false);
            this.fillBox(world, box, 7, 4, 2, 7, 4, 10, plank, plank, false);
            this.fillBox(world, box, 4, 5, 4, 4, 5, 10, plank, plank, false);
            this.fillBox(world, box, 6, 5, 4, 6, 5, 10, plank, plank, false);
            this.fillBox(world, box, 5, 6, 3, 5, 6, 10, plank, plank, false);
            // Each step places one plank and a row of stairs that climbs one block per step, e.g.
            // x 4 places at y 6 and z 4..10.
            for (int x = 4; x >= 1; x--) {
                this.placeBlock(world, plank, x, 2 + x, 7 - x, box);
                for (int z = 8 - x; z <= 10; z++) {
                    this.placeBlock(world, stairsEast, x, 2 + x, z, box);
                }
            }
            this.placeBlock(world, plank, 6, 6, 3, box);
            this.placeBlock(world, plank, 7, 5, 4, box);
            this.placeBlock(world, stairsWest, 6, 6, 4, box);
            // Here x runs 6..8 (y 6..4) and z runs 5..10.
            for (int x = 6; x <= 8; x++) {
                for (int z = 5; z <= 10; z++) {
                    this.placeBlock(world, stairsWest, x, 12 - x, z, box);
                }
            }
            this.placeBlock(world, logState, 0, 2, 1, box);
            this.placeBlock(world, logState, 0, 2, 4, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 0, 2, 3, box);
            this.placeBlock(world, logState, 4, 2, 0, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 5, 2, 0, box);
            this.placeBlock(world, logState, 6, 2, 0, box);
            this.placeBlock(world, logState, 8, 2, 1, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 2, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 3, box);
            this.placeBlock(world, logState, 8, 2, 4, box);
            this.placeBlock(world, plank, 8, 2, 5, box);
            this.placeBlock(world, logState, 8, 2, 6, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 7, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 8, 2, 8, box);
            this.placeBlock(world, logState, 8, 2, 9, box);
            this.placeBlock(world, logState, 2, 2, 6, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 2, 7, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 2, 2, 8, box);
            this.placeBlock(world, logState, 2, 2, 9, box);
            this.placeBlock(world, logState, 4, 4, 10, box);
            this.placeBlock(world, Blocks.GLASS_PANE.defaultBlockState(), 5, 4, 10, box);
            this.placeBlock(world, logState, 6, 4, 10, box);
            this.placeBlock(world, plank, 5, 5, 10, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 1, 0, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 2, 0, box);
            this.placeTorch(world, Direction.NORTH, 2, 3, 1, box);
            this.placeDoor(world, box, random, 2, 1, 0, Direction.NORTH);
            // Clears a 3-wide, 3-high space one row outside the door at local z -1, so the step
            // test below sees air at the step cell.
            this.fillBox(world, box, 1, 0, -1, 3, 2, -1, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            if (this.getBlockAt(world, 2, 0, -1, box).isAir() && !this.getBlockAt(world, 2, -1, -1, box).isAir()) {
                this.placeBlock(world, stairsNorth, 2, 0, -1, box);
                if (this.getBlockAt(world, 2, -1, -1, box).getBlock() == Blocks.DIRT_PATH) {
                    this.placeBlock(world, Blocks.GRASS_BLOCK.defaultBlockState(), 2, -1, -1, box);
                }
            }
            // Foundations for the front room over its whole 9-wide footprint, rows 0 to 4.
            for (int z = 0; z < 5; z++) {
                for (int x = 0; x < 9; x++) {
                    this.clearUpwards(world, x, 7, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            // Foundations for the wing at x 2 to 8 over rows 5 to 10; x 0 and 1 of those rows are
            // left untouched, which keeps the L shape.
            for (int z = 5; z < 11; z++) {
                for (int x = 2; x < 9; x++) {
                    this.clearUpwards(world, x, 7, z, box);
                    this.fillDownwards(world, cobble, x, -1, z, box);
                }
            }
            // Two villagers at local x 4 and 5 on row 2, both with the default profession.
            this.spawnVillagers(world, box, 4, 1, 2, 2);
            return true;
        }
    }

    /**
     * Base for every village piece: holds the village type, the zombie and gravel-road flags
     * copied from Start, the leveled ground height and the villager count. It supplies placement
     * of children to either side, the ground search, material swaps by village type, and door,
     * torch and villager placement.
     */
    public static abstract class VillagePiece extends LegacyVillagePiece {
        /**
         * Integer.MIN_VALUE marks a piece not yet leveled; each build checks it before moving the
         * box.
         */
        protected int groundLevel = Integer.MIN_VALUE;
        /**
         * How many villagers this piece has spawned so far, saved as VCount; spawnVillagers
         * resumes from it.
         */
        private int villagersSpawned;
        /**
         * Selects the materials in toVillageBlock and the door in getDoorBlock; 0 or any unlisted
         * value keeps oak and cobble.
         */
        protected int villageType;
        protected boolean zombie;
        protected boolean gravelRoads;

        public VillagePiece() {
        }

        /**
         * Widens the reported bounds by the rows a piece sets outside its legacyBox: one block past
         * the front (local z -1) for all but farms, roads and the well, and one past the back for
         * the library's eaves. Facing NORTH, for example, a front row reports maxZ + 1. The
         * legacyBox used for placement and overlap checks is not widened.
         */
        @Override
        public BoundingBox getBoundingBox() {
            BoundingBox box = super.getBoundingBox();
            Direction direction = this.getFacing();
            int front = this instanceof FarmLarge || this instanceof FarmSmall || this instanceof RoadPiece || this instanceof Well ? 0 : 1;
            int back = this instanceof Library ? 1 : 0;
            return new BoundingBox(
                    box.minX() - (direction == Direction.EAST ? front : direction == Direction.WEST ? back : 0),
                    box.minY(),
                    box.minZ() - (direction == Direction.SOUTH ? front : direction == Direction.NORTH ? back : 0),
                    box.maxX() + (direction == Direction.WEST ? front : direction == Direction.EAST ? back : 0),
                    box.maxY(),
                    box.maxZ() + (direction == Direction.NORTH ? front : direction == Direction.SOUTH ? back : 0)
            );
        }

        /**
         * Copies type and flags from start when one is given; Start passes null and sets its own
         * type afterwards.
         */
        protected VillagePiece(Start start, int depth) {
            super(depth);
            if (start != null) {
                this.villageType = start.villageType;
                this.zombie = start.zombie;
                this.gravelRoads = start.gravelRoads;
            }
        }

        /**
         * Stores the shared fields under HPos, VCount, Type, Zombie and GravelRoads, narrowing
         * villageType to a byte; subclasses call this first and then add their own keys.
         */
        @Override
        protected void writeData(LegacyTag tag) {
            tag.putInt("HPos", this.groundLevel);
            tag.putInt("VCount", this.villagersSpawned);
            tag.putByte("Type", (byte) this.villageType);
            tag.putBoolean("Zombie", this.zombie);
            tag.putBoolean("GravelRoads", this.gravelRoads);
        }

        /**
         * Reads the same keys back; a true Desert flag overrides the stored Type with 1.
         */
        @Override
        protected void readData(LegacyTag tag) {
            this.groundLevel = tag.getInt("HPos");
            this.villagersSpawned = tag.getInt("VCount");
            this.villageType = tag.getByte("Type");
            if (tag.getBoolean("Desert")) this.villageType = 1;
            this.zombie = tag.getBoolean("Zombie");
            this.gravelRoads = tag.getBoolean("GravelRoads");
        }

        /**
         * Places a building on the left side of this piece, zOffset blocks along it and yOffset
         * above minY. SOUTH and the default case both start at minX - 1 facing WEST; WEST and EAST
         * both start at minZ - 1 facing NORTH and apply zOffset along X. With no facing nothing is
         * placed and null returns.
         */
        protected LegacyVillagePiece generateLeftPiece(Start start, List<LegacyVillagePiece> pieces, Random random, int yOffset, int zOffset) {
            Direction direction = this.getFacing();
            if (direction == null) return null;
            return switch (direction) {
                case SOUTH -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.minX - 1, this.legacyBox.minY + yOffset, this.legacyBox.minZ + zOffset, Direction.WEST, this.getDepth());
                case WEST -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.minX + zOffset, this.legacyBox.minY + yOffset, this.legacyBox.minZ - 1, Direction.NORTH, this.getDepth());
                case EAST -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.minX + zOffset, this.legacyBox.minY + yOffset, this.legacyBox.minZ - 1, Direction.NORTH, this.getDepth());
                default -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.minX - 1, this.legacyBox.minY + yOffset, this.legacyBox.minZ + zOffset, Direction.WEST, this.getDepth());
            };
        }

        /**
         * Mirror of generateLeftPiece on the other side: maxX + 1 facing EAST, or maxZ + 1 facing
         * SOUTH.
         */
        protected LegacyVillagePiece generateRightPiece(Start start, List<LegacyVillagePiece> pieces, Random random, int yOffset, int zOffset) {
            Direction direction = this.getFacing();
            if (direction == null) return null;
            return switch (direction) {
                case SOUTH -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.maxX + 1, this.legacyBox.minY + yOffset, this.legacyBox.minZ + zOffset, Direction.EAST, this.getDepth());
                case WEST -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.minX + zOffset, this.legacyBox.minY + yOffset, this.legacyBox.maxZ + 1, Direction.SOUTH, this.getDepth());
                case EAST -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.minX + zOffset, this.legacyBox.minY + yOffset, this.legacyBox.maxZ + 1, Direction.SOUTH, this.getDepth());
                default -> LegacyVillagePieces.generatePiece(start, pieces, random, this.legacyBox.maxX + 1, this.legacyBox.minY + yOffset, this.legacyBox.minZ + zOffset, Direction.EAST, this.getDepth());
            };
        }

        /**
         * Returns the highest heightmap Y over every column of legacyBox, or Integer.MIN_VALUE
         * when the piece's reported bounds don't touch box at all. The scan covers all columns of
         * legacyBox, not just those inside box.
         */
        protected int findGroundLevel(LegacyWorld world, LegacyBox box) {
            BoundingBox bb = this.getBoundingBox();
            // Uses getBoundingBox, which VillagePiece widens, so a piece counts as overlapping one
            // block sooner on each side it sets blocks past.
            if (bb.maxX() < box.minX || bb.minX() > box.maxX || bb.maxZ() < box.minZ || bb.minZ() > box.maxZ) return Integer.MIN_VALUE;
            int height = Integer.MIN_VALUE;
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
            for (int z = this.legacyBox.minZ; z <= this.legacyBox.maxZ; z++) {
                for (int x = this.legacyBox.minX; x <= this.legacyBox.maxX; x++) {
                    pos.set(x, world.level.getMinY(), z);
                    height = Math.max(height, world.getHeight(pos).getY());
                }
            }
            return height;
        }

        /**
         * Rejects a null box or one whose minY is 10 or below; minY 11 passes.
         */
        protected static boolean isValidBox(LegacyBox box) {
            return box != null && box.minY > 10;
        }

        /**
         * Spawns villagers numbered from villagersSpawned up to count - 1, one block apart along
         * local x from xOffset, all at yOffset and zOffset. It stops at the first position outside
         * box, leaving the rest for a later build call whose box holds them; the counter rises
         * before each spawn and is saved.
         */
        protected void spawnVillagers(LegacyWorld world, LegacyBox box, int xOffset, int yOffset, int zOffset, int count) {
            if (this.villagersSpawned >= count) return;
            for (int i = this.villagersSpawned; i < count; i++) {
                int x = this.worldX(xOffset + i, zOffset);
                int y = this.worldY(yOffset);
                int z = this.worldZ(xOffset + i, zOffset);
                if (!box.contains(new BlockPos(x, y, z))) break;
                this.villagersSpawned++;
                // The default passed to villagerProfession is 0 for zombie villages and -1 otherwise.
                // Subclasses that return a fixed number ignore it.
                world.spawnVillager(new BlockPos(x, y, z), this.villageType, this.villagerProfession(i, this.zombie ? 0 : -1), this.zombie);
            }
        }

        /**
         * Hook for subclasses; the base returns the default it is given.
         */
        protected int villagerProfession(int index, int defaultProfession) {
            return defaultProfession;
        }

        /**
         * Swaps oak and cobble materials by village type: 1 uses sandstone kinds, 2 acacia, 3
         * spruce, carrying stair facing over, and log axis too for types 2 and 3. Type 2 turns
         * cobblestone into an upright acacia log, type 3 leaves cobblestone as it is, and a block
         * not listed for its type comes back unchanged. For type 1, an oak stair facing NORTH
         * becomes a sandstone stair facing NORTH.
         */
        protected BlockState toVillageBlock(BlockState state) {
            if (this.villageType == 1) {
                if (state.getBlock() == Blocks.OAK_LOG || state.getBlock() == Blocks.ACACIA_LOG) return Blocks.SANDSTONE.defaultBlockState();
                if (state.getBlock() == Blocks.COBBLESTONE) return Blocks.SANDSTONE.defaultBlockState();
                if (state.getBlock() == Blocks.OAK_PLANKS) return Blocks.CUT_SANDSTONE.defaultBlockState();
                if (state.getBlock() == Blocks.OAK_STAIRS) return Blocks.SANDSTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, state.getValue(StairBlock.FACING));
                if (state.getBlock() == Blocks.COBBLESTONE_STAIRS) return Blocks.SANDSTONE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, state.getValue(StairBlock.FACING));
                if (state.getBlock() == Blocks.GRAVEL) return Blocks.SANDSTONE.defaultBlockState();
            } else if (this.villageType == 3) {
                if (state.getBlock() == Blocks.OAK_LOG || state.getBlock() == Blocks.ACACIA_LOG) return Blocks.SPRUCE_LOG.defaultBlockState().setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS));
                if (state.getBlock() == Blocks.OAK_PLANKS) return Blocks.SPRUCE_PLANKS.defaultBlockState();
                if (state.getBlock() == Blocks.OAK_STAIRS) return Blocks.SPRUCE_STAIRS.defaultBlockState().setValue(StairBlock.FACING, state.getValue(StairBlock.FACING));
                if (state.getBlock() == Blocks.OAK_FENCE) return Blocks.SPRUCE_FENCE.defaultBlockState();
            } else if (this.villageType == 2) {
                if (state.getBlock() == Blocks.OAK_LOG || state.getBlock() == Blocks.ACACIA_LOG) return Blocks.ACACIA_LOG.defaultBlockState().setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS));
                if (state.getBlock() == Blocks.OAK_PLANKS) return Blocks.ACACIA_PLANKS.defaultBlockState();
                if (state.getBlock() == Blocks.OAK_STAIRS) return Blocks.ACACIA_STAIRS.defaultBlockState().setValue(StairBlock.FACING, state.getValue(StairBlock.FACING));
                if (state.getBlock() == Blocks.COBBLESTONE) return Blocks.ACACIA_LOG.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.Y);
                if (state.getBlock() == Blocks.OAK_FENCE) return Blocks.ACACIA_FENCE.defaultBlockState();
            }
            return state;
        }

        /**
         * Door by village type: acacia for 2, spruce for 3, oak for the rest, type 1 included.
         */
        protected Block getDoorBlock() {
            return switch (this.villageType) {
                case 2 -> Blocks.ACACIA_DOOR;
                case 3 -> Blocks.SPRUCE_DOOR;
                default -> Blocks.OAK_DOOR;
            };
        }

        /**
         * In zombie villages no door is placed; callers clear the doorway to air beforehand either
         * way.
         */
        protected void placeDoor(LegacyWorld world, LegacyBox box, Random random, int x, int y, int z, Direction direction) {
            if (!this.zombie) this.placeDoorBlock(world, box, random, x, y, z, Direction.NORTH, this.getDoorBlock());
        }

        /**
         * Skipped in zombie villages, like doors.
         */
        protected void placeTorch(LegacyWorld world, Direction direction, int x, int y, int z, LegacyBox box) {
            if (!this.zombie) this.placeBlock(world, Blocks.WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, direction), x, y, z, box);
        }

        /**
         * Converting here lets callers pass raw cobblestone, as Church and Blacksmith do, and
         * still get foundations matched to the village type.
         */
        @Override
        protected void fillDownwards(LegacyWorld world, BlockState state, int x, int y, int z, LegacyBox box) {
            state = this.toVillageBlock(state);
            super.fillDownwards(world, state, x, y, z, box);
        }

        /**
         * Only stores the type; materials are converted as each block is placed.
         */
        protected void setVillageType(int type) {
            this.villageType = type;
        }
    }

    /**
     * Base for road pieces; getBoundingBox tests for it to skip the front widening.
     */
    public static abstract class RoadPiece extends VillagePiece {
        public RoadPiece() {
        }

        protected RoadPiece(Start start, int depth) {
            super(start, depth);
        }
    }

    /**
     * Centre of the village: a water-filled shaft under a roofed rim, from whose four sides the
     * first roads start. Start extends it, so the root piece of a village is a well.
     */
    public static class Well extends VillagePiece {
        public Well() {
        }

        public Well(Start start, int depth, Random random, int x, int z) {
            super(start, depth);
            // (r + 2) & 3 maps r 0, 1, 2, 3 to 2, 3, 0, 1, so each of the four values is equally
            // likely; r 3 gives 1.
            this.setFacing(Direction.from2DDataValue(random.nextInt(4) + 2 & 3));
            if (this.getFacing().getAxis() == Direction.Axis.Z) {
                this.legacyBox = new LegacyBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
            } else {
                this.legacyBox = new LegacyBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
            }
        }

        /**
         * Opens one road on each side, one block outside the box at maxY - 4 and at this well's
         * depth. They are tried west, east, north and south in that order, so earlier roads claim
         * space first in the overlap checks.
         */
        @Override
        public void addChildren(LegacyVillagePiece start, List<LegacyVillagePiece> pieces, Random random) {
            LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX - 1, this.legacyBox.maxY - 4, this.legacyBox.minZ + 1, Direction.WEST, this.getDepth());
            LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.maxX + 1, this.legacyBox.maxY - 4, this.legacyBox.minZ + 1, Direction.EAST, this.getDepth());
            LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX + 1, this.legacyBox.maxY - 4, this.legacyBox.minZ - 1, Direction.NORTH, this.getDepth());
            LegacyVillagePieces.generateRoad((Start) start, pieces, random, this.legacyBox.minX + 1, this.legacyBox.maxY - 4, this.legacyBox.maxZ + 1, Direction.SOUTH, this.getDepth());
        }

        /**
         * Leveling puts maxY 3 above groundLevel. The box spans 64 to 78, 15 blocks tall, so minY
         * ends at groundLevel - 11; ground at 70 gives 59 to 73.
         */
        @Override
        public boolean build(LegacyWorld world, Random random, LegacyBox box) {
            if (this.groundLevel == Integer.MIN_VALUE) {
                this.groundLevel = this.findGroundLevel(world, box);
                if (this.groundLevel == Integer.MIN_VALUE) return true;
                this.legacyBox.move(0, this.groundLevel - this.legacyBox.maxY + 3, 0);
            }
            BlockState cobble = this.toVillageBlock(Blocks.COBBLESTONE.defaultBlockState());
            BlockState fence = this.toVillageBlock(Blocks.OAK_FENCE.defaultBlockState());
            // Fills the shaft at x 1 to 4, z 1 to 4 from local y 0 to 12 with cobble as the first
            // state and water as the second, then airs out the four centre cells at y 12.
            this.fillBox(world, box, 1, 0, 1, 4, 12, 4, cobble, Blocks.WATER.defaultBlockState(), false);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 12, 2, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 3, 12, 2, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 2, 12, 3, box);
            this.placeBlock(world, Blocks.AIR.defaultBlockState(), 3, 12, 3, box);
            this.placeBlock(world, fence, 1, 13, 1, box);
            this.placeBlock(world, fence, 1, 14, 1, box);
            this.placeBlock(world, fence, 4, 13, 1, box);
            this.placeBlock(world, fence, 4, 14, 1, box);
            this.placeBlock(world, fence, 1, 13, 4, box);
            this.placeBlock(world, fence, 1, 14, 4, box);
            this.placeBlock(world, fence, 4, 13, 4, box);
            this.placeBlock(world, fence, 4, 14, 4, box);
            this.fillBox(world, box, 1, 15, 1, 4, 15, 4, cobble, cobble, false);
            // Rims the 6 by 6 footprint at local y 11 with plain cobblestone, not converted by
            // village type, and calls clearUpwards above each rim cell from y 12.
            for (int z = 0; z <= 5; z++) {
                for (int x = 0; x <= 5; x++) {
                    if (x == 0 || x == 5 || z == 0 || z == 5) {
                        this.placeBlock(world, Blocks.COBBLESTONE.defaultBlockState(), x, 11, z, box);
                        this.clearUpwards(world, x, 12, z, box);
                    }
                }
            }
            return true;
        }
    }

}
