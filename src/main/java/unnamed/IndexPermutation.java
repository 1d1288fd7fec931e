package unnamed;

import java.util.Arrays;
import java.util.Random;

/*!
 * \brief A permutation of indices.
 * \details order[position] holds the index found at that position, inverse[index] holds the
 * position of that index.
 */
public final class IndexPermutation
{
    /*!
     * \brief [position] = index mapping.
     */
    public final int[] order;
    /*!
     * \brief [index] = position mapping.
     */
    public final int[] inverse;
    /*!
     * \brief A random source for generating updates.
     */
    public final Random random;

    /*!
     * \brief Create a new permutation with the given order,
     * \param order The [position]=[index] mapping,
     * \param random A random source for generating updates.
     */
    public IndexPermutation(int[] order, Random random)
    {
        // The array is kept as given. Each entry must lie in 0..length-1 or filling inverse
        // throws, and a repeated entry leaves the missing index's inverse at 0.
        this.order = order;
        this.random = random;

        inverse = new int[order.length];

        for (int i = 0; i < order.length; i++)
        {
            inverse[order[i]] = i;
        }
    }

    public IndexPermutation()
    {
        this(new Random());
    }

    public IndexPermutation(Random random)
    {
        this(new int[0], random);
    }

    /*!
     * \brief Returns a new permutation with count new indices inserted at random positions.
     * \details The new indices 0..count-1 are placed in random order; existing non-negative
     * indices are shifted up by count.
     * \param count The number of indices to insert.
     * \return The new permutation with its own random source.
     */
    public final IndexPermutation withInsertions(int count)
    {
        int[] insertionIndices = new int[count];
        int[] originalIndices = new int[count];

        // Positions run over 0..order.length and may repeat. The inside-out swap leaves
        // originalIndices as a random order of 0..count-1.
        for (int i = 0; i < count; i++)
        {
            insertionIndices[i] = random.nextInt(order.length + 1);
            int nextIndex = random.nextInt(i + 1);
            originalIndices[i] = originalIndices[nextIndex];
            originalIndices[nextIndex] = i;
        }

        // Sorting lets the merge take positions left to right. Equal positions put several new
        // indices before the same old entry.
        Arrays.sort(insertionIndices);

        int[] newOrder = new int[order.length + count];

        int inserted = 0;
        int j = 0;

        // Example: order [0, 1], count 1, position 1 gives [1, 0, 2].
        for (int i = 0; i < order.length + count; i++)
        {
            if (inserted >= count || j != insertionIndices[inserted])
            {
                int value = order[j++];
                newOrder[i] = value >= 0 ? value + count : value;
            }
            else
            {
                newOrder[i] = originalIndices[inserted++];
            }
        }

        // The new random is seeded from this one, so a fixed seed repeats the whole chain.
        return new IndexPermutation(newOrder, new Random(random.nextLong()));
    }
}
